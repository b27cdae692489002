/*
 * Copies views from an inflated layout into the six bound fields of a SettingPwdActivity, and
 * clears them again. bind looks up each required view by id and casts it to the field's type;
 * unbind sets the same six fields back to null.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SettingPwdActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.SettingPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each id names the field in the exception Butter Knife raises when that
   * view is missing or has the wrong type, so a layout without one of these ids fails here instead
   * of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.verifyCode = null;
    target.password = null;
    target.verifyCodeSender = null;
    target.commit = null;
    target.confirmPassword = null;
  }
}
