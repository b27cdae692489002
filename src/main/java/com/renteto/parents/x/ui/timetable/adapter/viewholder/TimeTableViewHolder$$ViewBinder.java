/*
 * Attaches the six views of a timetable row to a TimeTableViewHolder. bind finds each required
 * view by id and casts it to the field type, raising an error that names the field when a view is
 * missing or of the wrong type. unbind nulls all six, so the holder drops its view references.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class TimeTableViewHolder$$ViewBinder<T extends TimeTableViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonDate, "field 'lessonDate'");
    target.lessonDate = finder.castView(view, R.id.lessonDate, "field 'lessonDate'");
    // Casts childHead to the field's CircleImageView type, so the layout view with that id must be
    // one.
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.schoolName, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.schoolName, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.schoolAddr, "field 'schoolAddr'");
    target.schoolAddr = finder.castView(view, R.id.schoolAddr, "field 'schoolAddr'");
  }

  @Override
  public void unbind(T target) {
    target.lessonName = null;
    target.lessonDate = null;
    target.childHead = null;
    target.childName = null;
    target.schoolName = null;
    target.schoolAddr = null;
  }
}
