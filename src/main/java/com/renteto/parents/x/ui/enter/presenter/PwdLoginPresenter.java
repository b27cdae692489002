/*
 * Drives the password login screen. loginByPwd requires a valid phone and a non-empty password,
 * then sends both in a login request. For a response with a true status, doOnNext saves merchant,
 * campus, brand, student and token, and then onResponse records the phone and parent, posts
 * LoginEvent and routes onward. Either way it routes, a FinishEvent for "LoginActivity" is posted
 * so that screen closes along with this one. Unlike LoginPresenter, it does not override
 * onResponseStatusFail.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;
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
import com.renteto.parents.x.ui.enter.view.PwdLoginView;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class PwdLoginPresenter extends BasePresenter<PwdLoginView> {
    public static final String passWord = "1";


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

    /**
     * Validation failures toast and return before any dialog or request, so bad input changes
     * nothing else.
     */
    public void loginByPwd(final String phone, final String password) {
        // The phone is checked before the password, so a bad number is reported first, and each
        // attempt shows one toast at most.
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone))
                getView().toastMsg(R.string.toast_empty_phone);
            else
                getView().toastMsg(R.string.toast_error_phone);
            return;
        }
        // The password only has to be non-empty.
        if (TextUtils.isEmpty(password)) {
            getView().toastMsg(R.string.toast_empty_password);
            return;
        }
        getView().processingDialog(R.string.toast_login);
        LoginParams loginParams = new LoginParams.Builder()
                .phone(phone)
                .password(password)
                .build();
        // The status check gates these writes because doOnNext also sees failed responses. They
        // run before onResponse, so the token and brand are stored before the next screen is
        // launched.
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
                JPushUtil.setAlias(loginResponse.result.parent.getId());
                // Posted after RenteToParent.set and the push alias, so subscribers see the new
                // parent.
                RxBus.post(new LoginEvent());


                // Here the add-child page opens, FinishEvent closes the code login screen and this
                // screen finishes, so neither stays in the back stack.
                if (loginResponse.result.student == null) {
                    AddChildActivity.startFrom(getView().visitActivity(), true);
                    RxBus.post(new FinishEvent("LoginActivity"));
                    getView().visitActivity().finish();
                } else {
                    stepIntoTarget();
                }
            }

        }));
    }

    /**
     * Opens the view's target with its arguments under "PARCELABLE_ARGUMENTS" via launchExit, or
     * opens MainActivity when there is no target; the FinishEvent goes out before either launch.
     */
    private void stepIntoTarget() {
        RxBus.post(new FinishEvent("LoginActivity"));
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
