/*
 * Connects the four views of a course plan row to its view holder's fields when the holder calls
 * ButterKnife.bind. bind looks up each id in the row as a required view, so a missing id fails
 * with an error naming the field. It then casts the view to the field's declared type, which is
 * the TipView counter for the first field. unbind clears the same four fields so the holder no
 * longer keeps its views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LookCoursePlanAdapter$LookCoursePlanAdapterViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.LookCoursePlanAdapter.LookCoursePlanAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_lookcourse_count, "field 'tipLookcourseCount'");
    target.tipLookcourseCount = finder.castView(view, R.id.tip_lookcourse_count, "field 'tipLookcourseCount'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName'");
    target.tvUnitName = finder.castView(view, R.id.tv_unit_name, "field 'tvUnitName'");
    view = finder.findRequiredView(source, R.id.tv_course_playback, "field 'tvCoursePlayback'");
    target.tvCoursePlayback = finder.castView(view, R.id.tv_course_playback, "field 'tvCoursePlayback'");
  }

  @Override public void unbind(T target) {
    target.tipLookcourseCount = null;
    target.tvCourseName = null;
    target.tvUnitName = null;
    target.tvCoursePlayback = null;
  }
}
