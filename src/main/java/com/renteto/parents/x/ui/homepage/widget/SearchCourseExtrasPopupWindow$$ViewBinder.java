/*
 * Butter Knife binder that finds six required views in the course details popup's content and
 * stores them in the popup's TextView fields, then clears them all on unbind.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchCourseExtrasPopupWindow$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so Butter Knife reports an error if the layout lacks one of these ids
   * instead of leaving the field null. castView converts the found view to the field's TextView
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.courseTime, "field 'courseTime'");
    target.courseTime = finder.castView(view, R.id.courseTime, "field 'courseTime'");
    view = finder.findRequiredView(source, R.id.appoint, "field 'appoint'");
    target.appoint = finder.castView(view, R.id.appoint, "field 'appoint'");
    view = finder.findRequiredView(source, R.id.join, "field 'join'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
  }

  /**
   * Nulls every field bound above so the popup stops holding the views.
   */
  @Override public void unbind(T target) {
    target.campusName = null;
    target.teacherName = null;
    target.courseCounter = null;
    target.courseTime = null;
    target.appoint = null;
    target.join = null;
  }
}
