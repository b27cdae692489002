/*
 * Looks up each of the holder's seven row views by resource id in the inflated item layout, casts
 * it to the field's type and stores it in the matching holder field; unbind sets the same seven
 * fields back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OnLineLiveStreamAdapter$OnLineLiveStreamViewHolder$$ViewBinder<T extends OnLineLiveStreamAdapter.OnLineLiveStreamViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source layout, and the quoted field
    // text goes into that error message, so every one of these ids must exist in the item layout.
    view = finder.findRequiredView(source, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
    target.imgTeacherPhoto = finder.castView(view, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
    target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_see_course, "field 'tvSeeCourse'");
    target.tvSeeCourse = finder.castView(view, R.id.tv_see_course, "field 'tvSeeCourse'");
    view = finder.findRequiredView(source, R.id.tv_goto_classroom, "field 'tvGotoClassroom'");
    target.tvGotoClassroom = finder.castView(view, R.id.tv_goto_classroom, "field 'tvGotoClassroom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views, so any later access
    // through these fields throws NullPointerException until bind runs again.
    target.imgTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.tvPlanTime = null;
    target.tvStartTime = null;
    target.tvSeeCourse = null;
    target.tvGotoClassroom = null;
  }
}
