/*
 * Shows a login screen that uses a phone number and an SMS verification code, and carries a
 * Parcelable Target naming where the user should go after login. After the binder fills the view
 * fields, onViewCreated prefills the stored phone number, themes the icons and the login button,
 * and subscribes click streams. The agreement links open web pages, and the password link hands
 * off to PwdLoginActivity with the same Target. The send-code and login buttons call the
 * presenter, and the countdown is driven through startSeconds and stopSeconds. Callers launch this
 * screen with startFrom, which stores the Target under LOGIN_TARGET for getTarget to read back.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.enter.presenter.LoginPresenter;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;

    @Bind(R.id.portraitDivider)
    View portraitDivider;

    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.passwordLogin)
    TextView passwordLogin;
    @Bind(R.id.ic_login_phone_svg)
    VectorCompatTextView ic_login_phone_svg;
    @Bind(R.id.ic_login_pwd_svg)
    VectorCompatTextView ic_login_pwd_svg;
    @Bind(R.id.tv_service_agreement)
    TextView tv_service_agreement;
    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Also returned by host as this screen's identifier.
     */
    public static final String TAG = "LoginActivity";

    @Override
    public String host() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Draws the given drawable resource to the left of the text at its minimum size; setBounds is
     * needed because setCompoundDrawables uses the bounds exactly as they are set.
     */
    public void setIconView(TextView textView, int idRes) {
        Drawable drawable = getResources().getDrawable(idRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onViewCreated() {
        phone.setText(SpsActions.getLoginPhone());

        ic_login_phone_svg.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        ic_login_pwd_svg.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        toolbar.setTitleColor(ContextCompat.getColor(this, R.color.themeColor));
        passwordLogin.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        verifyCodeSender.setCountDownDoneTextColor(ContextCompat.getColor(this, R.color.themeColor));
        // When initLoginRequire is true the toolbar gets no navigation icon; otherwise it shows
        // the back arrow.
        if (AppInitialize.initLoginRequire()) {
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(R.mipmap.back);
        }
        //登录按钮的点击效果drawable
        GradientDrawable normalDrawable = new GradientDrawable();
        StateListDrawable stateListDrawable = new StateListDrawable();
        normalDrawable.setColor(ContextCompat.getColor(this, R.color.themeColor));
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(DisplayUtil.dip2px(visitActivity(), 8));

        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(ContextCompat.getColor(this, R.color.themeColor));
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setCornerRadius(DisplayUtil.dip2px(visitActivity(), 8));

        // A StateListDrawable uses the first entry whose state set matches, and an empty set
        // matches every state, so the pressed entry must be added before the default one or it
        // would never be chosen.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        login.setBackgroundDrawable(stateListDrawable);

        // Both agreement links build a page URL from a relative path with no parameters and open
        // it in WebClientActivity with a fixed title.
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String url = "" + HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/serviceProtocol.html", null);
                        Log.d("serviceProtocol", url);
                        WebClientActivity.startFrom(LoginActivity.this.visitActivity(), "服务协议",url, false);
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String url = "" + HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/privateProtocol.html", null);
                        Log.d("privateProtocol", url);
                        WebClientActivity.startFrom(LoginActivity.this.visitActivity(), "隐私条款",url, false);
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.passwordLogin))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The Target from this activity's intent is passed on so the password
                        // screen receives the same destination.
                        PwdLoginActivity.startFrom(LoginActivity.this, getTarget());
                    }
                }));

        // Send-code and login clicks are registered on the presenter rather than as view
        // subscriptions. throttleFirst passes the first tap and drops further taps for one second:
        // taps at 0 ms and 400 ms send one request, and a tap at 1200 ms sends another.
        _presenter.addSubscription(RxView.clicks(verifyCodeSender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void myPhoneSignInView) {
                        // The number is read through getNonSeparatorText, so separator characters
                        // shown in the field are not sent.
                        _presenter.getVerificationCode(phone.getNonSeparatorText());
                    }
                }));

        _presenter.addSubscription(RxView.clicks(login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void view) {
                        // Login is attempted only when the agreement box is ticked; otherwise a
                        // toast asks for it and no request is made.
                        if(checkbox.isChecked()){
                            _presenter.loginByVerificationCode(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText());
                        }else{
                            toastMsg(R.string.agreement_checked);
                        }

                    }
                }));
    }

    @Override
    public void startSeconds() {
        // Starts the sender's countdown display; stopSeconds below stops it.
        verifyCodeSender.start();
    }

    @Override
    public void stopSeconds() {
        verifyCodeSender.stop();
    }

    @Override
    public void fillContentInDebugMode(String verificationCode) {

    }

    @Override
    public void deleteEntity(User users) {

    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the base teardown so it does not keep running against a
        // destroyed screen.
        stopSeconds();
        super.onDestroy();
    }

    @Override
    public Target getTarget() {
        // Returns null if the activity was started without the LOGIN_TARGET extra.
        return getIntent().getParcelableExtra(LOGIN_TARGET);
    }

    /**
     * Destination holder passed between the login screens. target is an activity class and
     * arguments is any Serializable payload, and both are written with writeSerializable so they
     * can cross the parcel.
     */
    public static class Target<T extends Serializable> implements Parcelable {
        public Class<? extends AppCompatActivity> target;
        public T arguments;

        public Target() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order target then arguments, and the parcel constructor
            // must read them in that same order.
            dest.writeSerializable(this.target);
            dest.writeSerializable(this.arguments);
        }

        protected Target(Parcel in) {
            // These casts are unchecked, so a parcel carrying other types fails only when the
            // fields are used.
            this.target = (Class<? extends AppCompatActivity>) in.readSerializable();
            this.arguments = (T) in.readSerializable();
        }

        /**
         * Required by Parcelable so that getParcelableExtra can rebuild a Target from the intent.
         */
        public static final Creator<Target> CREATOR = new Creator<Target>() {
            public Target createFromParcel(Parcel source) {
                return new Target(source);
            }

            public Target[] newArray(int size) {
                return new Target[size];
            }
        };
    }

    /**
     * PwdLoginActivity uses the same literal key, so the two must stay equal for the Target to
     * pass between the screens.
     */
    private static final String LOGIN_TARGET = "LOGIN_TARGET";

    /**
     * The Fragment variant builds the intent from the fragment's host activity; both variants hand
     * the launch to LauncherManager instead of starting the activity directly.
     */
    public static void startFrom(Fragment source, Target target) {
        Intent intent = new Intent(source.getActivity(), LoginActivity.class);
        intent.putExtra(LOGIN_TARGET, target);
        LauncherManager.launcher.launch(source, intent);
    }

    public static void startFrom(Activity source, Target target) {
        Intent intent = new Intent(source, LoginActivity.class);
        intent.putExtra(LOGIN_TARGET, target);
        LauncherManager.launcher.launch(source, intent);
    }

}
