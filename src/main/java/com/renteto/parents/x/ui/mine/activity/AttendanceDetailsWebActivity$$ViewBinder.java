/*
 * Binds the LinearLayout container of AttendanceDetailsWebActivity by id, the view the activity
 * later adds its web view to, and clears it in unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AttendanceDetailsWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AttendanceDetailsWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
