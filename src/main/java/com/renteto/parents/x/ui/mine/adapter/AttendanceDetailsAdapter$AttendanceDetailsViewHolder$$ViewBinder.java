/*
 * Binds the five text views of AttendanceDetailsAdapter.AttendanceDetailsViewHolder and releases
 * them again. bind finds each view by id in the source and casts it to TextView for its field.
 * unbind nulls those five fields.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AttendanceDetailsAdapter$AttendanceDetailsViewHolder$$ViewBinder<T extends AttendanceDetailsAdapter.AttendanceDetailsViewHolder> implements ButterKnife.ViewBinder<T> {
  public AttendanceDetailsAdapter$AttendanceDetailsViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout. castView throws if the
    // view found is not a TextView. Both errors name the field in quotes.
    view = (View)finder.findRequiredView(source, R.id.tvLessonData, "field \'tvLessonData\'");
    target.tvLessonData = (TextView)finder.castView(view, R.id.tvLessonData, "field \'tvLessonData\'");
    view = (View)finder.findRequiredView(source, R.id.tvLessonTime, "field \'tvLessonTime\'");
    target.tvLessonTime = (TextView)finder.castView(view, R.id.tvLessonTime, "field \'tvLessonTime\'");
    view = (View)finder.findRequiredView(source, R.id.tvLessonTeacher, "field \'tvLessonTeacher\'");
    target.tvLessonTeacher = (TextView)finder.castView(view, R.id.tvLessonTeacher, "field \'tvLessonTeacher\'");
    view = (View)finder.findRequiredView(source, R.id.tvLessonRoom, "field \'tvLessonRoom\'");
    target.tvLessonRoom = (TextView)finder.castView(view, R.id.tvLessonRoom, "field \'tvLessonRoom\'");
    view = (View)finder.findRequiredView(source, R.id.tvAttendanceStatus, "field \'tvAttendanceStatus\'");
    target.tvAttendanceStatus = (TextView)finder.castView(view, R.id.tvAttendanceStatus, "field \'tvAttendanceStatus\'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tvLessonData = null;
    target.tvLessonTime = null;
    target.tvLessonTeacher = null;
    target.tvLessonRoom = null;
    target.tvAttendanceStatus = null;
  }
}
