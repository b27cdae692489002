/*
 * Gives the Friend table the shared BaseDbHelper calls, keyed by String.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.FriendDao;

public class FriendHelper extends BaseDbHelper<Friend, String> {
    public FriendHelper(FriendDao dao) {
        super(dao);
    }
}
