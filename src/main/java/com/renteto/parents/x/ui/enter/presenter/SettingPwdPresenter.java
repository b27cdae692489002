/*
 * Backs a password reset in steps, and this class keeps no fields. getVerificationCode validates
 * the phone, requests an SMS code and passes the returned sms_key to the view instead of storing
 * it. verification checks phone and code locally and tells the view to move on without any
 * request. setting finally sends phone, code, new password, a fixed app_type and the sms_key to
 * the reset endpoint, and finishes the screen on success.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.view.SettingPwdView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SettingPwdPresenter extends BasePresenter<SettingPwdView>{

    /**
     * Uses the same phone validation as the login presenters; since the key goes to the view, the
     * view must hand it back to setting.
     */
    public void getVerificationCode(String phone) {
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone))
                getView().toastMsg(R.string.toast_empty_phone);
            else
                getView().toastMsg(R.string.toast_error_phone);
            return;
        }
        getView().processingDialog(R.string.toast_getting);
        VerificationCodeParams params = new VerificationCodeParams
                .Builder()
                .phone(phone)
                .build();
        addSubscription(
                RequestClient.getVerificationCode(params)
                        .subscribe(new SimpleResponseObserver<VerificationCodeResponse>() {
                            @Override
                            public void onResponseFail(String errorMsg) {
                                super.onResponseFail(errorMsg);
                            }

                            @Override
                            public void onResponse(VerificationCodeResponse response) {
                                //设置获取到的key,验证码
                                getView().toastMsg(R.string.toast_verification_code_loaded);
                                getView().providerSmsKey(response.result.sms_key);
                                getView().startSeconds();
                            }
                        })
        );
    }

    /**
     * Shows one message at most, checking for an empty or bad phone and then an empty code, in
     * that order; nothing is sent here, and the code reaches the server only later through
     * setting.
     */
    public void verification(String phone, String verificationCode) {
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone))
                getView().toastMsg(R.string.toast_empty_phone);
            else
                getView().toastMsg(R.string.toast_error_phone);
        } else if (TextUtils.isEmpty(verificationCode)) {
            getView().toastMsg(R.string.toast_empty_verification_code);
        } else {
            //进入下一步
            getView().nextStep();
        }
    }

    /**
     * Validates nothing itself, because the phone and code checks live only in verification; a
     * null or stale sms_key is sent as given.
     */
    public void setting(final String phone, String verificationCode, String password, String sms_key) {
        getView().processingDialog(R.string.toast_setting);
        String app_type = "1";
        FindParentPwdParams params = new FindParentPwdParams
                .Builder()
                .phone(phone)
                .password(password)
                .verifyCode(verificationCode)
                .app_type(app_type)
                .type("password")
                .sms_key(sms_key)
                .build();

        addSubscription(
                RequestClient.findParentPwd(params)
                .subscribe(new SimpleResponseObserver<FindParentPwdResponse>(){
                    @Override
                    public void onResponse(FindParentPwdResponse response) {
                        getView().toastMsg(R.string.toast_setting_pwd_success);
                        getView().visitActivity().finish();
                    }

                    // Overridden with an empty body and no super call, so this failure path shows
                    // nothing; the response-object variant below toasts code_msg after calling
                    // super.
                    @Override
                    public void onResponseStatusFail(String code_msg_code, String errorMsg) {

                    }

                    @Override
                    public void onResponseStatusFail(String code_msg_code, FindParentPwdResponse findParentPwdResponse) {
                        super.onResponseStatusFail(code_msg_code, findParentPwdResponse);
                        getView().toastMsg(findParentPwdResponse.code_msg);
                    }
                }));

    }
}
