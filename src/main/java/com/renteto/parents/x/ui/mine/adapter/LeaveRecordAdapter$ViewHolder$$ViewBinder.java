/*
 * Connects each field of a LeaveRecordAdapter.ViewHolder to its view inside an item layout, and
 * clears those fields again later. The holder's constructor passes its item view to
 * ButterKnife.bind, which reaches bind here with that view as source. unbind then nulls the same
 * nine fields.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LeaveRecordAdapter$ViewHolder$$ViewBinder<T extends LeaveRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the nine fields goes through the same two steps. findRequiredView looks up the id in
   * source and throws with the quoted field text if the layout lacks it. castView then casts the
   * result to the field's declared type, so a widget of the wrong class also fails here, not at
   * first use.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLeaveDate, "field 'tvLeaveDate'");
    target.tvLeaveDate = finder.castView(view, R.id.tvLeaveDate, "field 'tvLeaveDate'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    target.ivTeacherPhoto = finder.castView(view, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.llRecord, "field 'llRecord'");
    target.llRecord = finder.castView(view, R.id.llRecord, "field 'llRecord'");
    view = finder.findRequiredView(source, R.id.tvLeaveReason, "field 'tvLeaveReason'");
    target.tvLeaveReason = finder.castView(view, R.id.tvLeaveReason, "field 'tvLeaveReason'");
    view = finder.findRequiredView(source, R.id.tvLeaveTime, "field 'tvLeaveTime'");
    target.tvLeaveTime = finder.castView(view, R.id.tvLeaveTime, "field 'tvLeaveTime'");
  }

  /**
   * Drops every reference that bind set, in the same order, so the holder stops holding the row's
   * views. The fields must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvLeaveDate = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCourseLocation = null;
    target.ivTeacherPhoto = null;
    target.tvLessonTeacher = null;
    target.llRecord = null;
    target.tvLeaveReason = null;
    target.tvLeaveTime = null;
  }
}
