/*
 * Gives the Groups table the shared BaseDbHelper calls, keyed by String.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.GroupsDao;

public class GroupsHelper extends BaseDbHelper<Groups, String> {
    public GroupsHelper(GroupsDao dao) {
        super(dao);
    }
}
