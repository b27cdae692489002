/*
 * Runs a phone-and-verification-code login screen whose requests go to LoginPresenter. Callers
 * open it through startFrom, which stores a LoginActivity.Target under the LOGIN_TARGET extra, and
 * getTarget, part of LoginView, reads that extra back. onViewCreated fills in the saved phone
 * number and wires throttled clicks. The agreement and privacy links open a web page,
 * tvPswLoginCode switches screens, the send button asks for a code, and login proceeds only when
 * the agreement checkbox is ticked. The presenter drives the send button's countdown through
 * startSeconds and stopSeconds, and onDestroy stops that countdown before the base class tears
 * down.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.LoginPresenter;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 登录
 */

public class HopeArtLoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    public static final String TAG = "HopeArtLoginActivity";
    @Bind(R.id.phone)
    XEditText phone;

    @Bind(R.id.verifyCode)
    XEditText verifyCode;

    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;

    @Bind(R.id.login)
    Button login;


    @Bind(R.id.ic_login_phone)
    VectorCompatTextView ic_login_phone;

    @Bind(R.id.ic_login_pwd)
    VectorCompatTextView ic_login_pwd;

    @Bind(R.id.tv_service_agreement)
    TextView tv_service_agreement;

    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    @Override
    public String host() {
        return TAG;
    }

    /**
     * Both overloads build the same intent; this one takes its context from the fragment's
     * activity but launches through the fragment itself.
     */
    public static void startFrom(Fragment source, LoginActivity.Target target) {
        Intent intent = new Intent(source.getActivity(), HopeArtLoginActivity.class);
        // The key must match the one getTarget reads; Target is Parcelable, so it travels inside
        // the intent.
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(source, intent);
    }

    public static void startFrom(Activity source, LoginActivity.Target target) {
        Intent intent = new Intent(source, HopeArtLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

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
        // Prefills the saved login phone, so the user usually only has to request and enter a
        // code.
        phone.setText(SpsActions.getLoginPhone());
        // The sender shows the theme colour once its countdown is done.
        verifyCodeSender.setCountDownDoneTextColor(ContextCompat.getColor(this, R.color.themeColor));
        // clickThrottle filters rapid repeat taps on the link, and addViewSubscription ties this
        // subscription to the view rather than to the presenter.
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement))
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String url = "http://webview.company.example/#/serviceAgreement2";
                        WebClientActivity.startFrom(HopeArtLoginActivity.this.visitActivity(), "服务协议", url, false);
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tvPswLoginCode)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                HopeArtLoginActivity.startFrom(HopeArtLoginActivity.this, getTarget());
            }
        }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol))
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String url = "http://webview.company.example/#/privacyAgreement2";
                        WebClientActivity.startFrom(HopeArtLoginActivity.this.visitActivity(), "隐私条款", url, false);
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tvPswLoginCode)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                HopeArtPwdLoginActivity.startFrom(HopeArtLoginActivity.this, getTarget());
                finish();
            }
        }));

        // throttleFirst keeps the first tap in each one-second window, so a double tap sends one
        // code request; these two subscriptions are held by the presenter rather than through
        // addViewSubscription.
        _presenter.addSubscription(RxView.clicks(verifyCodeSender).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // getNonSeparatorText passes the phone text without its separator
                        // characters, so the presenter never sees the formatting added in the
                        // input.
                        _presenter.getVerificationCode(phone.getNonSeparatorText());
                    }
                }));
        _presenter.addSubscription(RxView.clicks(login).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Login needs the agreement box ticked; otherwise only a toast asks for it
                        // and no request is made.
                        if (checkbox.isChecked()) {
                            _presenter.loginByVerificationCode(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText());
                        } else toastMsg(R.string.agreement_checked);
                    }
                }));

    }

    /**
     * Left empty, so this screen does nothing when asked to delete a stored user.
     */
    @Override
    public void deleteEntity(User users) {

    }


    /**
     * Empty, so a debug-mode code is never filled into verifyCode here.
     */
    @Override
    public void fillContentInDebugMode(String verificationCode) {
    }

    @Override
    public LoginActivity.Target getTarget() {
        // Null when the screen was started without the LOGIN_TARGET extra.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    public void startSeconds() {
        verifyCodeSender.start();
    }

    @Override
    public void stopSeconds() {
        verifyCodeSender.stop();
    }

    @Override
    protected void onDestroy() {
        // Stopping first ends the countdown while the view still exists, before the base class
        // destroys the screen.
        stopSeconds();
        super.onDestroy();
    }

    /**
     * Says where to go after login: the Activity class to open and optional Serializable arguments
     * for it.
     */
    public static class Target<T extends Serializable> implements Parcelable {
        /**
         * 目标Activity
         */
        public Class<? extends AppCompatActivity> target;
        public T arguments;

        @Override
        public int describeContents() {
            return 0;
        }

        public Target() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The class and the arguments are written in this order, and the parcel constructor
            // reads them back in the same order; changing one side without the other mixes them
            // up.
            dest.writeSerializable(this.target);
            dest.writeSerializable(this.arguments);
        }

        protected Target(Parcel in) {
            // readSerializable returns a plain Serializable, so both casts are unchecked with
            // respect to their generic types.
            this.target = (Class<? extends AppCompatActivity>) in.readSerializable();
            this.arguments = (T) in.readSerializable();
        }

        public static final Parcelable.Creator<LoginActivity.Target> CREATOR = new Parcelable.Creator<LoginActivity.Target>() {
            @Override
            public LoginActivity.Target createFromParcel(Parcel source) {
                return new LoginActivity.Target(source);
            }

            @Override
            public LoginActivity.Target[] newArray(int size) {
                return new LoginActivity.Target[size];
            }
        };
    }
}
