/*
 * Drives the SMS-code login screen. getVerificationCode validates the phone, requests a code and
 * keeps the returned SMS key in key, which loginByVerificationCode later sends with the phone and
 * the typed code. A successful login is stored in two stages: doOnNext saves merchant, campus,
 * brand, student and token. Then the observer's onResponse records the phone and parent, posts
 * LoginEvent, sets the push alias and routes to add-child, a target screen or the main screen.
 * registerObservers lets a FinishEvent naming this view's host close the screen and passes
 * database updates to the view.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.DataBaseUpdateEvent;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class LoginPresenter extends BasePresenter<LoginView> {
    public static final String identifyCode = "2";
    /**
     * Holds the SMS key from the latest successful getVerificationCode. loginByVerificationCode
     * sends it as is, so it is still null if no code was fetched through this presenter.
     */
    private String key;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));
        addSubscription(RxBus.toObservable(DataBaseUpdateEvent.class).subscribe(new Action1<DataBaseUpdateEvent>() {
            @Override
            public void call(DataBaseUpdateEvent updateEvent) {
                if (isViewAttaching()) {
                    getView().deleteEntity(updateEvent.updateEntity);
                }
            }
        }));
    }


    public void getVerificationCode(String phone) {
        // An invalid number stops here with one toast: the empty-phone message for an empty
        // string, and the error-phone message otherwise.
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
                                // Adds nothing to the base failure handling.
                                super.onResponseFail(errorMsg);
                            }

                            @Override
                            public void onResponse(VerificationCodeResponse response) {
                                //设置获取到的key,验证码
                                key = response.result.sms_key;
                                getView().toastMsg(R.string.toast_verification_code_loaded);
                                getView().startSeconds();
                            }
                        })
        );
    }

    /**
     * Only the phone is checked locally; an empty code is still sent to the server.
     */
    public void loginByVerificationCode(final String phone, String verificationCode) {
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone))
                getView().toastMsg(R.string.toast_empty_phone);
            else
                getView().toastMsg(R.string.toast_error_phone);
            return;
        }
        getView().processingDialog(R.string.toast_login);
        LoginParams loginParams = new LoginParams.Builder()
                .phone(phone)
                .sms_key(key)
                .verificationCode(verificationCode)
                .build();
        // doOnNext sees every response, so the status check gates these writes. It runs before the
        // observer's onResponse, so brand, campus, student and token are saved before the parent
        // is set and the next screen opens.
        addSubscription(RequestClient.parentLogin(loginParams).doOnNext(new Action1<LoginResponse>() {
            @Override
            public void call(LoginResponse loginResponse) {
                if (loginResponse.status) {
                    ApiConfig.setBrandId(loginResponse.result.merchant.merchant_brand_id);
                    SpsActions.saveCity(loginResponse.result.merchant.campus_name, loginResponse.result.merchant.campus_id);
                    SpsActions.saveBrand(loginResponse.result.merchant.merchant_brand_id, loginResponse.result.merchant.merchant_brand_name, loginResponse.result.merchant.logo);

                    //保存当前登录的学生信息至缓存
                    if (loginResponse.result.student != null) {
                        SpsActions.saveStudent(loginResponse.result.student.student_id, loginResponse.result.student.student_name, loginResponse.result.student.student_avatar, loginResponse.result.student.age, loginResponse.result.student.student_num);
                    }
                    //设置Token
                    RenteToParent.setToken(loginResponse.result.token_infos);
                }
            }
        }).subscribe(new SimpleResponseObserver<LoginResponse>() {

            @Override
            public void onResponse(LoginResponse loginResponse) {
                SpsActions.setLoginPhone(phone);
                MobclickAgent.onProfileSignIn(loginResponse.result.parent.getPhone());
                getView().toastMsg(R.string.toast_login_success);
                RenteToParent.set(loginResponse.result.parent);
                // Posted after RenteToParent.set, so LoginEvent subscribers already see the new
                // parent.
                RxBus.post(new LoginEvent());
                JPushUtil.setAlias(loginResponse.result.parent.getId());


                // With no student in the response, the parent is sent to add one, and this screen
                // is finished after that page is started.
                if (loginResponse.result.student == null) {
                    AddChildActivity.startFrom(getView().visitActivity(), true);
                    getView().visitActivity().finish();
                } else {
                    stepIntoTarget();
                }
            }


            @Override
            public void onResponseStatusFail(String code_msg_code, LoginResponse loginResponse) {
                // Toasts code_user_msg from the failed response.
                getView().toastMsg(loginResponse.code_user_msg);
            }
        }));
    }


    /**
     * Opens the target the view supplies, passing its arguments under "PARCELABLE_ARGUMENTS" via
     * launchExit, or opens MainActivity when there is none; unlike PwdLoginPresenter, it posts no
     * FinishEvent.
     */
    private void stepIntoTarget() {
        LoginActivity.Target target = getView().getTarget();
        if (target != null) {
            Intent intent = new Intent(getView().visitActivity(), target.target);
            intent.putExtra("PARCELABLE_ARGUMENTS", target.arguments);
            LauncherManager.launcher.launchExit(getView().visitActivity(), intent);
        } else {
            LauncherManager.launcher.launchThenExit(getView().visitActivity(), MainActivity.class);
        }

    }
}
