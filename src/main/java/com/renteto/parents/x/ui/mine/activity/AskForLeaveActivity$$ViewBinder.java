/*
 * Connects the view fields and click handling of AskForLeaveActivity to the views of its inflated
 * layout. bind looks up each view by resource id through the finder, casts it to the field's type
 * and stores it on the target. Two of the views, tvSubmit and rlSelectCourse, also get a click
 * listener that forwards to the target's single onClick. unbind nulls every field that bind set,
 * so the activity holds no view references after unbinding.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class AskForLeaveActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AskForLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its message uses the
    // quoted field description, so each entry here must match a view in the layout.
    view = finder.findRequiredView(source, R.id.tvSelectCourse, "field 'tvSelectCourse'");
    target.tvSelectCourse = finder.castView(view, R.id.tvSelectCourse, "field 'tvSelectCourse'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description also names method 'onClick' because this view receives a listener below as
    // well as being stored in a field.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been let through, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Both listeners route to the same target.onClick, which tells the two views apart by view
        // id.
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.rlSelectCourse, "field 'rlSelectCourse' and method 'onClick'");
    target.rlSelectCourse = finder.castView(view, R.id.rlSelectCourse, "field 'rlSelectCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leavePerson, "field 'leavePerson'");
    target.leavePerson = finder.castView(view, R.id.leavePerson, "field 'leavePerson'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eleven fields, in the same order, that bind assigned.
    target.tvSelectCourse = null;
    target.toolbar = null;
    target.tvSubmit = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCourseLocation = null;
    target.ivTeacherPhoto = null;
    target.tvLessonTeacher = null;
    target.commentContentBox = null;
    target.rlSelectCourse = null;
    target.leavePerson = null;
  }
}
