/*
 * Connects CourseSituationAdapter.ViewHolder's seven TextView fields to views in an inflated item
 * row, and clears them again. bind looks up each id in source and casts it into the matching
 * field, and unbind sets those same fields to null so the holder stops referencing the views.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseSituationAdapter$ViewHolder$$ViewBinder<T extends CourseSituationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up as required; the quoted field description names the field in the error
    // raised if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.courseStatus, "field 'courseStatus'");
    target.courseStatus = finder.castView(view, R.id.courseStatus, "field 'courseStatus'");
    view = finder.findRequiredView(source, R.id.tvDateCount, "field 'tvDateCount'");
    target.tvDateCount = finder.castView(view, R.id.tvDateCount, "field 'tvDateCount'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvTeacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tvTeacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields that bind sets.
    target.tvDate = null;
    target.courseStatus = null;
    target.tvDateCount = null;
    target.tvStatus = null;
    target.tvCourseDate = null;
    target.tvTeacher = null;
    target.tvCourseLocation = null;
  }
}
