/*
 * Shows a login screen that uses a phone number and a password, sharing LoginActivity's Target for
 * where to go afterwards. After binding, onViewCreated prefills the stored phone number, themes
 * the icons and the login button, hides the service tips row, and subscribes clicks. Forgotten
 * password moves to SettingPwdActivity with the same Target, and the agreement links open web
 * pages. Login calls the presenter with the phone number and password once the agreement box is
 * ticked. startFrom stores the Target under the LOGIN_TARGET key and getTarget reads it back.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.PwdLoginPresenter;
import com.renteto.parents.x.ui.enter.view.PwdLoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Mirrors LoginActivity's setup except that it has no countdown and always shows a back arrow.
 */
public class PwdLoginActivity extends BaseMvpActivity<PwdLoginView, PwdLoginPresenter> implements PwdLoginView {
    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.serviceTips)
    LinearLayout serviceTips;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.ic_login_phone_svg)
    VectorCompatTextView ic_login_phone_svg;
    @Bind(R.id.ic_pwd_svg)
    VectorCompatTextView ic_pwd_svg;
    @Bind(R.id.tv_service_agreement)
    TextView tv_service_agreement;
    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    public static final String TAG = "PwdLoginActivity";

    @Override
    public String host() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected PwdLoginPresenter createPresenter() {
        return new PwdLoginPresenter();
    }

    @Override
    protected void onViewCreated() {
        phone.setText(SpsActions.getLoginPhone());
        ic_pwd_svg.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        ic_login_phone_svg.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        // A GONE view takes no space and receives no clicks while it stays hidden.
        serviceTips.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.mipmap.back);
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
        // The pressed state is registered before the empty default state because StateListDrawable
        // picks the first matching entry, and the empty set matches any state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        login.setBackgroundDrawable(stateListDrawable);

        addViewSubscription(RxView.clicks(findViewById(R.id.forgetPassword))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The Target is forwarded so the reset-password screen receives the same
                        // destination.
                        SettingPwdActivity.startFrom(PwdLoginActivity.this, getTarget());
                    }
                }));

        addViewSubscription(RxView.clicks(serviceTips)
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The page address is Api.SHARE_DOMAIN followed by the article path, with
                        // the current project id as its id query parameter.
                        WebClientActivity.startFrom(PwdLoginActivity.this.visitActivity(), "报名须知", Api.SHARE_DOMAIN + "Articles/serviceagreement?id=" + ApiConfig.getProjectId(), false);
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The agreement and privacy handlers match those on the code-login screen;
                        // each builds a page URL from a relative path and opens it with a fixed
                        // title.
                        String url = "" + HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/serviceProtocol.html", null);
                        Log.d("serviceProtocol", url);
                        WebClientActivity.startFrom(PwdLoginActivity.this.visitActivity(), "服务协议",url, false);
                    }
                }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String url = "" + HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/privateProtocol.html", null);
                        Log.d("privateProtocol", url);
                        WebClientActivity.startFrom(PwdLoginActivity.this.visitActivity(), "隐私条款",url, false);
                    }
                }));

        // throttleFirst lets the first tap through and ignores further taps for one second, so a
        // quick double tap sends one login request.
        _presenter.addSubscription(RxView.clicks(login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void view) {
                        if(checkbox.isChecked()){
                            // The phone number and password are both read without separator
                            // characters before they reach the presenter.
                            _presenter.loginByPwd(phone.getNonSeparatorText(), password.getNonSeparatorText());
                        }else{
                            // With the agreement box unticked, no request is sent and a toast is
                            // shown instead.
                            toastMsg(R.string.agreement_checked);
                        }

                    }
                }));
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables uses the bounds
     * as they are.
     */
    public void setIconView(TextView textView, int idRes) {
        Drawable drawable = getResources().getDrawable(idRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void deleteEntity(User users) {

    }

    @Override
    public LoginActivity.Target getTarget() {
        // The literal key matches LoginActivity's private LOGIN_TARGET constant; returns null when
        // the extra is absent.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    protected void onDestroy() {
        // Unlike LoginActivity, there is no countdown to stop, so only the base teardown runs.
        super.onDestroy();
    }


    /**
     * Both variants put the Target under the same key and delegate the launch to LauncherManager;
     * the Fragment variant builds the intent from the fragment's host activity.
     */
    public static void startFrom(Fragment source, LoginActivity.Target target) {
        Intent intent = new Intent(source.getActivity(), PwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(source, intent);
    }

    public static void startFrom(Activity source, LoginActivity.Target target) {
        Intent intent = new Intent(source, PwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(source, intent);
    }

}
