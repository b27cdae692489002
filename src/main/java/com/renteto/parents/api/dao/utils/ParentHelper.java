/*
 * Gives the Parent table the shared BaseDbHelper calls, keyed by String.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.ParentDao;

public class ParentHelper extends BaseDbHelper<Parent, String> {
    public ParentHelper(ParentDao dao) {
        super(dao);
    }
}
