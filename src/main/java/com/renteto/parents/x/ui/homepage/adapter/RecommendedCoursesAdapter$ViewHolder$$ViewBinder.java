/*
 * Looks up the seven views of a recommended-course row (picture, teacher, course name, date,
 * price, location and status tip) by resource id, and stores each, cast to its field type, in the
 * ViewHolder; unbind sets all seven fields back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class RecommendedCoursesAdapter$ViewHolder$$ViewBinder<T extends RecommendedCoursesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing. The row layout is chosen at runtime by
    // AppInitialize.initRecommendCourseResource, so every layout it can return must contain all
    // seven ids.
    view = finder.findRequiredView(source, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
    target.ivRecommendedCourses = finder.castView(view, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.ivTipStatus, "field 'ivTipStatus'");
    target.ivTipStatus = finder.castView(view, R.id.ivTipStatus, "field 'ivTipStatus'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no reference to the row's views.
    target.ivRecommendedCourses = null;
    target.tvLessonTeacher = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCoursePrice = null;
    target.tvCourseLocation = null;
    target.ivTipStatus = null;
  }
}
