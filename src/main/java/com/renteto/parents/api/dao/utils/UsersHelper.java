/*
 * Gives the user table the shared BaseDbHelper calls, keyed by phone.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.api.dao.UserDao;

public class UsersHelper extends BaseDbHelper<User, String> {
    public UsersHelper(UserDao dao) {
        super(dao);
    }
}
