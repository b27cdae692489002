/*
 * ButterKnife view binder for CourseDetailWebActivity: bind looks up the required view with id
 * container and stores it in the activity's container field, and unbind clears that field.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseDetailWebActivity$$ViewBinder<T extends CourseDetailWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is cleared; the view itself stays in the activity's layout.
    target.container = null;
  }
}
