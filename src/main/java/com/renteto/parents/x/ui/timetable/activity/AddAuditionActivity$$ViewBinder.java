/*
 * Connects each of AddAuditionActivity's ten annotated view fields to its layout view by id, and
 * clears them all on unbind. Every view is looked up as required, so a missing id fails binding
 * with a message naming the field. Nine of them go through castView to the field's declared type.
 * The divider is stored as a plain View, so it needs no cast.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AddAuditionActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same find-then-cast pair repeats for each field, and the string argument is used only in
    // error messages.
    view = finder.findRequiredView(source, R.id.auditionLessonNameIndicator, "field 'auditionLessonNameIndicator'");
    target.auditionLessonNameIndicator = finder.castView(view, R.id.auditionLessonNameIndicator, "field 'auditionLessonNameIndicator'");
    view = finder.findRequiredView(source, R.id.auditionLessonName, "field 'auditionLessonName'");
    target.auditionLessonName = finder.castView(view, R.id.auditionLessonName, "field 'auditionLessonName'");
    view = finder.findRequiredView(source, R.id.auditionDateIndicator, "field 'auditionDateIndicator'");
    target.auditionDateIndicator = finder.castView(view, R.id.auditionDateIndicator, "field 'auditionDateIndicator'");
    view = finder.findRequiredView(source, R.id.auditionDate, "field 'auditionDate'");
    target.auditionDate = finder.castView(view, R.id.auditionDate, "field 'auditionDate'");
    view = finder.findRequiredView(source, R.id.auditionWeekDate, "field 'auditionWeekDate'");
    target.auditionWeekDate = finder.castView(view, R.id.auditionWeekDate, "field 'auditionWeekDate'");
    view = finder.findRequiredView(source, R.id.auditionDateArea, "field 'auditionDateArea'");
    target.auditionDateArea = finder.castView(view, R.id.auditionDateArea, "field 'auditionDateArea'");
    view = finder.findRequiredView(source, R.id.auditionClockTime, "field 'auditionClockTime'");
    target.auditionClockTime = finder.castView(view, R.id.auditionClockTime, "field 'auditionClockTime'");
    view = finder.findRequiredView(source, R.id.auditionClockTimeArea, "field 'auditionClockTimeArea'");
    target.auditionClockTimeArea = finder.castView(view, R.id.auditionClockTimeArea, "field 'auditionClockTimeArea'");
    // The divider field is typed View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.audition, "field 'audition'");
    target.audition = finder.castView(view, R.id.audition, "field 'audition'");
  }

  @Override
  public void unbind(T target) {
    // Each field is nulled so that no view references stay on the activity after unbind.
    target.auditionLessonNameIndicator = null;
    target.auditionLessonName = null;
    target.auditionDateIndicator = null;
    target.auditionDate = null;
    target.auditionWeekDate = null;
    target.auditionDateArea = null;
    target.auditionClockTime = null;
    target.auditionClockTimeArea = null;
    target.divider = null;
    target.audition = null;
  }
}
