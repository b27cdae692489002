/*
 * On a successful login, saves or updates the parent record, creates a User keyed by the parent's
 * phone only when none exists, and replaces every stored token with the response's token list.
 */
package com.renteto.parents.api.observers.actions;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.UsersHelper;
import com.renteto.parents.api.response.LoginResponse;

import rx.functions.Action1;

public class OnLoginAction implements Action1<LoginResponse> {
    @Override
    public void call(LoginResponse loginResponse) {
        if (loginResponse.status) {
            if(loginResponse.result.parent!=null) {
                DbTools.getParentHelper().saveOrUpdate(loginResponse.result.parent);
                String phone = loginResponse.result.parent.getPhone();
                UsersHelper usersHelper = DbTools.getUsersHelper();
                User user = usersHelper.query(phone);
                // An existing User for this phone is left as is, so its stored username is not
                // refreshed.
                if (user == null) {
                    user = new User();
                    user.setPhone(phone);
                    user.setUserName(loginResponse.result.parent.getUsername());
                    usersHelper.save(user);
                }
            }
            if(loginResponse.result.token_infos!=null) {
                // Tokens are cleared only when a new list arrives, so a response without
                // token_infos keeps the old ones.
                DbTools.getTokenHelper().deleteAll();
                DbTools.getTokenHelper().save(loginResponse.result.token_infos);
            }
        }
    }
}
