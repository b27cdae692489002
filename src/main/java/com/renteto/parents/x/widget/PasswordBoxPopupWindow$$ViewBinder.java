/*
 * Looks up the three views the popup's layout must contain by id, casts each into the matching
 * PasswordBoxPopupWindow field, and clears those fields again on unbind.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import com.renteto.parents.x.R;

import butterknife.ButterKnife;

public class PasswordBoxPopupWindow$$ViewBinder<T extends PasswordBoxPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent, so a layout lacking
    // any of these views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    target.sixPasswordPanel = finder.castView(view, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    view = finder.findRequiredView(source, R.id.numberPanel, "field 'numberPanel'");
    target.numberPanel = finder.castView(view, R.id.numberPanel, "field 'numberPanel'");
    view = finder.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword'");
    target.forgetPassword = finder.castView(view, R.id.forgetPassword, "field 'forgetPassword'");
  }

  @Override public void unbind(T target) {
    target.sixPasswordPanel = null;
    target.numberPanel = null;
    target.forgetPassword = null;
  }
}
