/*
 * Screen for setting a password from a phone number, an SMS verification code and a password typed
 * twice. The two startFrom methods pass either a login target or a title plus the stored phone
 * number as intent extras. onViewCreated reads those extras, styles the commit button and wires
 * throttled clicks on the code sender and on commit to the presenter. As the presenter's view, it
 * exposes startSeconds and stopSeconds to drive the code sender's countdown, and getTarget to
 * return the login target extra.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.SettingPwdPresenter;
import com.renteto.parents.x.ui.enter.view.SettingPwdView;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SettingPwdActivity extends BaseMvpActivity<SettingPwdView, SettingPwdPresenter>
    implements SettingPwdView {
  @Bind(R.id.phone) XEditText phone;
  @Bind(R.id.verifyCode) XEditText verifyCode;
  @Bind(R.id.password) XEditText password;
  @Bind(R.id.verifyCodeSender) SecondsView verifyCodeSender;
  @Bind(R.id.commit) Button commit;
  @Bind(R.id.confirmPassword) XEditText confirmPassword;

  private Arguments arguments;

  /**
   * Sends no PARCELABLE_ARGUMENTS, so onViewCreated leaves the phone field empty and editable.
   */
  public static void startFrom(Activity activity, LoginActivity.Target target) {
    Intent intent = new Intent(activity, SettingPwdActivity.class);
    intent.putExtra("LOGIN_TARGET", target);
    LauncherManager.launcher.launch(activity, intent);
  }

  /**
   * When RenteToParent.phone() is non-empty, onViewCreated fills the phone field with it and locks
   * the field.
   */
  public static void startFrom(Activity activity, String title) {
    Intent intent = new Intent(activity, SettingPwdActivity.class);
    Arguments args = new Arguments(title, RenteToParent.phone());
    intent.putExtra("PARCELABLE_ARGUMENTS", args);
    LauncherManager.launcher.launch(activity, intent);
  }

  /**
   * Travels as a Serializable extra, so onViewCreated reads it back with getSerializableExtra and
   * a cast.
   */
  public static class Arguments implements Serializable {
    public String title;
    public String phone;

    public Arguments(String title, String phone) {
      this.title = title;
      this.phone = phone;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_setting_pwd;
  }

  @Override protected SettingPwdPresenter createPresenter() {
    return new SettingPwdPresenter();
  }

  @Override protected void onViewCreated() {
    arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
    if (arguments != null && !TextUtils.isEmpty(arguments.phone)) {
      phone.setText(arguments.phone);
      phone.setEnabled(false);
    }

    // The pressed entry is added before the empty state set because a StateListDrawable uses the
    // first entry that matches, and an empty set matches every state; in the other order the
    // pressed drawable would never be chosen.
    StateListDrawable mStateListDrawable = new StateListDrawable();
    GradientDrawable normal = new GradientDrawable();
    normal.setColor(ContextCompat.getColor(this, R.color.themeColor));
    normal.setShape(GradientDrawable.RECTANGLE);
    normal.setCornerRadius(DisplayUtil.dip2px(visitActivity(), 8));

    GradientDrawable pressed = new GradientDrawable();
    pressed.setColor(ContextCompat.getColor(this, R.color.themeColor));
    pressed.setShape(GradientDrawable.RECTANGLE);
    pressed.setCornerRadius(DisplayUtil.dip2px(visitActivity(), 8));
    mStateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
    mStateListDrawable.addState(new int[] {}, normal);

    commit.setBackgroundDrawable(mStateListDrawable);

    // throttleFirst passes the first click and drops any others in the following second: taps at 0
    // ms, 400 ms and 1200 ms send two requests, at 0 and 1200 ms. The subscription is handed to
    // the presenter rather than kept here.
    _presenter.addSubscription(RxView.clicks(verifyCodeSender)
                                     .throttleFirst(1, TimeUnit.SECONDS)
                                     .subscribe(new Action1<Void>() {
                                       @Override public void call(Void aVoid) {
                                         _presenter.getVerificationCode(phone.getNonSeparatorText());
                                       }
                                     }));
    _presenter.addSubscription(RxView.clicks(commit)
                                     .throttleFirst(1, TimeUnit.SECONDS)
                                     .subscribe(new Action1<Void>() {
                                       @Override public void call(Void aVoid) {
                                         String mPassword = password.getNonSeparatorText();
                                         String mConfirm = confirmPassword.getNonSeparatorText();
                                         // Only a matching confirmation reaches the presenter; a
                                         // mismatch shows a toast and sends nothing.
                                         if (mConfirm.equals(mPassword)) {
                                           _presenter.setting(phone.getNonSeparatorText(),
                                                               verifyCode.getNonSeparatorText(),
                                                               password.getNonSeparatorText(), "");
                                         } else {
                                           toastMsg("请确认密码是否一致");
                                         }
                                       }
                                     }));
    // Posting queues the focus request on the view, so it runs after the rest of this setup has
    // finished.
    verifyCode.post(new Runnable() {
      @Override public void run() {
        verifyCode.requestFocus();
      }
    });
  }

  @Override public void providerSmsKey(String sms_key) {

  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override public void fillContentInDebugMode(String verificationCode) {

  }

  @Override public void nextStep() {

  }

  /**
   * Null when the screen was started through the title overload instead of a target.
   */
  @Override public LoginActivity.Target getTarget() {
    return getIntent().getParcelableExtra("LOGIN_TARGET");
  }

  @Override public void startSeconds() {
    verifyCodeSender.start();
  }

  @Override public void stopSeconds() {
    verifyCodeSender.stop();
  }

  /**
   * Stops the code sender's countdown before super.onDestroy runs.
   */
  @Override protected void onDestroy() {
    stopSeconds();
    super.onDestroy();
  }

}
