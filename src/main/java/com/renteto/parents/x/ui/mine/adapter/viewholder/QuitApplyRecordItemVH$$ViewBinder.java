package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.x.R;

/**
 * ButterKnife binder for QuitApplyRecordItemVH. It shares ids with QuitApplyItemVH's binder, but
 * each binder must match its own class's fields.
 */
public class QuitApplyRecordItemVH$$ViewBinder<T extends QuitApplyRecordItemVH> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with the quoted field named, and a view of the wrong type fails in
    // castView.
    view = finder.findRequiredView(source, R.id.ivCourse, "field 'ivCourse'");
    target.ivCourse = finder.castView(view, R.id.ivCourse, "field 'ivCourse'");
    view = finder.findRequiredView(source, R.id.tvTeacherName, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tvTeacherName, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    target.tvCourseTitle = finder.castView(view, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseData, "field 'tvCourseData'");
    target.tvCourseData = finder.castView(view, R.id.tvCourseData, "field 'tvCourseData'");
    view = finder.findRequiredView(source, R.id.tvChildName, "field 'tvChildName'");
    target.tvChildName = finder.castView(view, R.id.tvChildName, "field 'tvChildName'");
    view = finder.findRequiredView(source, R.id.tvLessonPrice, "field 'tvLessonPrice'");
    target.tvLessonPrice = finder.castView(view, R.id.tvLessonPrice, "field 'tvLessonPrice'");
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
  }

  /**
   * Nulls every bound view, so a later bind on this holder throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivCourse = null;
    target.tvTeacherName = null;
    target.tvCourseTitle = null;
    target.tvCourseData = null;
    target.tvChildName = null;
    target.tvLessonPrice = null;
    target.itemLayout = null;
  }
}
