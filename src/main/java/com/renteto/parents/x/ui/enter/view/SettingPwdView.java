package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 设置/找回密码
 */
public interface SettingPwdView extends BaseView {

    /**
     * The sms_key of the code just sent, to go back with the new password.
     */
    void providerSmsKey(String sms_key);

    void fillContentInDebugMode(String verificationCode);

    /**
     * Phone and code are filled in: on to entering the new password.
     */
    void nextStep();

    LoginActivity.Target getTarget();

    void startSeconds();

    void stopSeconds();
}
