/*
 * Attaches the eight annotated views of SearchChildCourseVH, a teacher photo and seven text views,
 * to its fields when ButterKnife.bind runs in the holder's constructor, and clears all eight
 * fields on unbind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchChildCourseVH$$ViewBinder<T extends SearchChildCourseVH> implements ButterKnife.ViewBinder<T> {

  /**
   * Fields are set in this order. The first id that is missing from source, or whose view cannot
   * be cast to the field's type, stops binding with an error naming that field, and the fields
   * before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    //class SearchChildCourseVH
    view = finder.findRequiredView(source, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    target.ivTeacherPhoto = finder.castView(view, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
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
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
    target.tvCourseCount = finder.castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
    view = finder.findRequiredView(source, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
    target.tvCourseOverplus = finder.castView(view, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views. Calling bind again
   * reassigns them.
   */
  @Override public void unbind(final T target) {
    target.ivTeacherPhoto = null;
    target.tvLessonTeacher = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCoursePrice = null;
    target.tvCourseLocation = null;
    target.tvCourseCount = null;
    target.tvCourseOverplus = null;
  }
}
