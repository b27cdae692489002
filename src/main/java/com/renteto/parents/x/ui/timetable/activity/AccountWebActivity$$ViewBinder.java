/*
 * Binds the activity's container field to the view with id container when the activity is bound,
 * and sets it back to null on unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AccountWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.AccountWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no such id, and its message names the field, so a
    // layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
