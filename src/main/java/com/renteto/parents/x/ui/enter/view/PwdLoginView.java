package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 密码登录
 */
public interface PwdLoginView extends BaseView {

    /**
     * A cached user was changed in the database.
     */
    void deleteEntity(User users);

    /**
     * Where to go after login, or null for the main screen.
     */
    LoginActivity.Target getTarget();
}
