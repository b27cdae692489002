/*
 * Two-step password setup: the first step sends and checks an SMS code for the phone, and the
 * second takes the new password twice and submits it. Clicks go to SettingPwdPresenter, which
 * drives the screen through the SettingPwdView callbacks. startSeconds and stopSeconds run the
 * countdown on verifyCodeSender, providerSmsKey stores the key that the final submit sends, and
 * nextStep swaps the code layout for the password layout. The active step is read only from
 * phoneCodeView's visibility, and starting through the title overload fills and locks the phone
 * field.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.SettingPwdPresenter;
import com.renteto.parents.x.ui.enter.view.SettingPwdView;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HopeArtSetPwdActivity extends BaseMvpActivity<SettingPwdView, SettingPwdPresenter> implements SettingPwdView {


    /**
     * Read from the "PARCELABLE_ARGUMENTS" extra in onViewCreated; it is null when the target
     * overload started the screen.
     */
    private Arguments arguments;

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.commit)
    Button commit;

    @Bind(R.id.tvBack)
    TextView tvBack;


    /**
     * 设置密码布局
     */
    @Bind(R.id.setPwdView)
    LinearLayout setPwdView;

    /**
     * 验证码布局
     */
    @Bind(R.id.phoneCodeView)
    LinearLayout phoneCodeView;


    @Bind(R.id.confirmPassword)
    XEditText confirmPassword;

    /**
     * Set by providerSmsKey and sent with the final submit; if the presenter never calls it, null
     * is sent.
     */
    private String sms_key;

    /**
     * Starts without Arguments, so the phone stays editable; the target is read back by getTarget.
     */
    public static void startFrom(Activity source, LoginActivity.Target target) {
        Intent intent = new Intent(source, HopeArtSetPwdActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * Carries a title and the phone from RenteToParent.phone(), so the phone field is filled and
     * locked.
     */
    public static void startFrom(Activity source, String title) {
        Intent intent = new Intent(source, HopeArtSetPwdActivity.class);
        Arguments arguments = new Arguments(title, RenteToParent.phone());
        intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
        LauncherManager.launcher.launch(source, intent);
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
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected SettingPwdPresenter createPresenter() {
        return new SettingPwdPresenter();
    }


    @Override
    protected void onViewCreated() {
        // The extra is put as Arguments, which is Serializable, so it is read with
        // getSerializableExtra despite the key's name.
        arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        // Only a non-empty phone locks the field; a null or empty RenteToParent.phone() leaves it
        // editable, and the title in Arguments is not read here.
        if (arguments != null && !TextUtils.isEmpty(arguments.phone)) {
            phone.setText(arguments.phone);
            phone.setEnabled(false);
        }


        _presenter.addSubscription(RxView.clicks(verifyCodeSender).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Sends the current phone text; the button's countdown starts only when the
                // presenter calls startSeconds.
                _presenter.getVerificationCode(phone.getNonSeparatorText());
            }
        }));


        _presenter.addSubscription(RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {


                // While the code layout is visible, a click only verifies phone and code; after
                // nextStep hides it, the same button submits the password.
                if (phoneCodeView.getVisibility() == View.VISIBLE) {

                    _presenter.verification(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText());

                } else {


                    String mConfirm = confirmPassword.getNonSeparatorText();
                    String mPassword = password.getNonSeparatorText();
                    // The comparison is exact and case-sensitive: "abc1" against "abC1" skips the
                    // submit and shows the mismatch toast.
                    if (mConfirm.equals(mPassword)) {

                        // The code entered in step one is sent again, together with the new
                        // password and the sms_key from providerSmsKey.
                        _presenter.setting(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText(), password.getNonSeparatorText(), sms_key);
                    } else {
                        toastMsg("请确认密码是否一致");
                    }



                }


            }
        }));

        _presenter.addSubscription(RxView.clicks(tvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        }));


        // Posted to the view's queue, so focus is requested only after onViewCreated has returned.
        verifyCode.post(new Runnable() {
            @Override
            public void run() {
                verifyCode.requestFocus();
            }
        });

    }

    @Override
    public void nextStep() {

        // Hiding phoneCodeView is what moves the commit handler to its password branch; the button
        // label changes to match.
        phoneCodeView.setVisibility(View.GONE);

        setPwdView.setVisibility(View.VISIBLE);

        commit.setText("提交");


    }


    /**
     * Sets the given drawable as the left compound drawable at its minimum size.
     * setCompoundDrawables uses the drawable's existing bounds, so setBounds must run first or the
     * icon has empty bounds.
     */
    public void setIconView(TextView textView, int iconNeme) {

        Drawable drawable = getResources().getDrawable(iconNeme);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);

    }

    @Override
    public void fillContentInDebugMode(String verificationCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void providerSmsKey(String sk) {
        sms_key = sk;
    }

    @Override
    public LoginActivity.Target getTarget() {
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
        // Stops the verifyCodeSender countdown before the base class tears the screen down.
        stopSeconds();
        super.onDestroy();

    }

    /**
     * Serializable payload for the "PARCELABLE_ARGUMENTS" extra; either field may be null.
     */
    public static class Arguments implements Serializable {
        public String title;
        public String phone;

        public Arguments(String title, String phone) {
            this.title = title;
            this.phone = phone;
        }
    }

}
