/*
 * Binds the fragment's views by id through the Finder. The courses list is found, cast and stored
 * in the target's field. The courseClassify and otoCourse views get debouncing click listeners
 * that pass the clicked view to target.onViewClick. If an id is missing, findRequiredView fails
 * with the quoted text.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class SelectCourseTempleteThirdFragment$$ViewBinder<T extends SelectCourseTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.courseClassify, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otoCourse, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here; the click listeners stay on their views.
    target.courses = null;
  }
}
