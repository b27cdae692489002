/*
 * Password login screen: it fills the phone field from SpsActions.getLoginPhone(), then subscribes
 * click streams that open the set-password screen, switch to code login and close this one, open
 * the two agreement pages in WebClientActivity, or ask PwdLoginPresenter to log in. The target
 * handed to either startFrom travels as the "LOGIN_TARGET" extra. getTarget reads it back and
 * passes it on to the screens opened from here. A login request reaches the presenter only when
 * the agreement checkbox is ticked.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.PwdLoginPresenter;
import com.renteto.parents.x.ui.enter.view.PwdLoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HopeArtPwdLoginActivity extends BaseMvpActivity<PwdLoginView, PwdLoginPresenter> implements PwdLoginView {
    public static final String TAG = HopeArtPwdLoginActivity.class.getSimpleName();

    /**
     * Launches from a fragment, using its host activity as the Intent context; the target is read
     * back later by getTarget.
     */
    public static void startFrom(Fragment source, LoginActivity.Target target) {
        Intent intent = new Intent(source.getActivity(), HopeArtPwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * Same as the fragment overload, but the activity itself is both the Intent context and the
     * launcher source.
     */
    public static void startFrom(Activity source, LoginActivity.Target target) {
        Intent intent = new Intent(source, HopeArtPwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(source, intent);
    }


    @Override
    public String host() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_pwd_login;
    }

    @Override
    protected PwdLoginPresenter createPresenter() {
        return new PwdLoginPresenter();
    }

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.login)
    Button login;

    @Bind(R.id.ic_login_phone)
    VectorCompatTextView ic_login_phone;

    @Bind(R.id.ic_pwd)
    VectorCompatTextView ic_pwd;


    @Bind(R.id.tv_service_agreement)
    TextView tv_service_agreement;

    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;

    @Bind(R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        // Starts the phone field with whatever value SpsActions.getLoginPhone() returns.
        phone.setText(SpsActions.getLoginPhone());

        // These four view click streams pass through RxExt.clickThrottle before acting, and their
        // subscriptions are kept through addViewSubscription.
        addViewSubscription(RxView.clicks(findViewById(R.id.forgetPassword))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The current target is forwarded, so the set-password screen receives the
                        // same LOGIN_TARGET extra.
                        HopeArtSetPwdActivity.startFrom(HopeArtPwdLoginActivity.this, getTarget());
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tvLoginCode))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HopeArtLoginActivity.startFrom(HopeArtPwdLoginActivity.this, getTarget());
                        // This screen is finished once code login opens, so back from there does
                        // not return here; the forgot-password path leaves it open.
                        finish();
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String url = "http://webview.example/#/serviceAgreement2";
                        // The agreement page opens in WebClientActivity with a fixed title string
                        // and the flag false passed through unchanged.
                        WebClientActivity.startFrom(visitActivity(), "服务协议", url, false);
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        String url = "http://webview.example/#/privacyAgreement2";

                        WebClientActivity.startFrom(visitActivity(), "隐私条款", url, false);
                    }
                }));

        // Unlike the other clicks, login is throttled directly with throttleFirst: after one
        // click, further clicks in the next second are dropped. Taps at 0 ms and 400 ms therefore
        // send one request. This subscription is held by the presenter rather than the view list.
        _presenter.addSubscription(RxView.clicks(login).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Without the agreement tick nothing is sent, and a toast with
                        // R.string.agreement_checked is shown instead.
                        if (checkbox.isChecked()) {
                            // Both fields are read through XEditText.getNonSeparatorText rather
                            // than plain getText.
                            _presenter.loginByPwd(phone.getNonSeparatorText(), password.getNonSeparatorText());
                        } else {
                            toastMsg(R.string.agreement_checked);
                        }

                    }
                }));


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void deleteEntity(User users) {

    }

    @Override
    public LoginActivity.Target getTarget() {
        // Returns null when the screen was started without the "LOGIN_TARGET" extra.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }


}
