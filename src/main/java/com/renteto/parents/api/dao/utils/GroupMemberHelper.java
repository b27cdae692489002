/*
 * Gives the GroupMember table the shared BaseDbHelper calls, keyed by String, through
 * GroupMemberDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.GroupMemberDao;

public class GroupMemberHelper extends BaseDbHelper<GroupMember, String> {
    public GroupMemberHelper(GroupMemberDao dao) {
        super(dao);
    }
}
