/*
 * Finds the views ChildCourseVH needs in the course-card layout and assigns them to the holder's
 * fields, and clears them in unbind. Each lookup uses findRequiredView, so the layout must contain
 * all fifteen ids or binding stops at the first missing one with the quoted field name in the
 * error. castView converts each view to its field type: CircleImageView for the avatar,
 * LinearLayout for the one-to-one/rolling block, TextView for the rest.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH$$ViewBinder<T extends ChildCourseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields in declaration order; the same View local is reused for each lookup before
   * its cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar view must really be a CircleImageView, otherwise the cast fails.
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
    target.lessonAddress = finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
    view = finder.findRequiredView(source, R.id.lessonStatus, "field 'lessonStatus'");
    target.lessonStatus = finder.castView(view, R.id.lessonStatus, "field 'lessonStatus'");
    view = finder.findRequiredView(source, R.id.nextLesson, "field 'nextLesson'");
    target.nextLesson = finder.castView(view, R.id.nextLesson, "field 'nextLesson'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.attendanceInfo, "field 'attendanceInfo'");
    target.attendanceInfo = finder.castView(view, R.id.attendanceInfo, "field 'attendanceInfo'");
    view = finder.findRequiredView(source, R.id.tvStudentName, "field 'tvStudentName'");
    target.tvStudentName = finder.castView(view, R.id.tvStudentName, "field 'tvStudentName'");
    view = finder.findRequiredView(source, R.id.classRoom, "field 'classRoom'");
    target.classRoom = finder.castView(view, R.id.classRoom, "field 'classRoom'");
    // Holds the hour counters buyClassHour, useClassHour and surplusClassHour, whose visibility
    // ChildCourseVH toggles as a unit.
    view = finder.findRequiredView(source, R.id.otoLessonLayout, "field 'otoLessonLayout'");
    target.otoLessonLayout = finder.castView(view, R.id.otoLessonLayout, "field 'otoLessonLayout'");
    view = finder.findRequiredView(source, R.id.buyClassHour, "field 'buyClassHour'");
    target.buyClassHour = finder.castView(view, R.id.buyClassHour, "field 'buyClassHour'");
    view = finder.findRequiredView(source, R.id.useClassHour, "field 'useClassHour'");
    target.useClassHour = finder.castView(view, R.id.useClassHour, "field 'useClassHour'");
    view = finder.findRequiredView(source, R.id.surplusClassHour, "field 'surplusClassHour'");
    target.surplusClassHour = finder.castView(view, R.id.surplusClassHour, "field 'surplusClassHour'");
    view = finder.findRequiredView(source, R.id.tvOtoTip, "field 'tvOtoTip'");
    target.tvOtoTip = finder.castView(view, R.id.tvOtoTip, "field 'tvOtoTip'");
    view = finder.findRequiredView(source, R.id.finishTime, "field 'finishTime'");
    target.finishTime = finder.castView(view, R.id.finishTime, "field 'finishTime'");
  }

  /**
   * Nulls all fifteen fields so the holder drops its view references; bind has to run again before
   * they are touched.
   */
  @Override
  public void unbind(T target) {
    target.childHead = null;
    target.lessonName = null;
    target.lessonAddress = null;
    target.lessonStatus = null;
    target.nextLesson = null;
    target.comment = null;
    target.attendanceInfo = null;
    target.tvStudentName = null;
    target.classRoom = null;
    target.otoLessonLayout = null;
    target.buyClassHour = null;
    target.useClassHour = null;
    target.surplusClassHour = null;
    target.tvOtoTip = null;
    target.finishTime = null;
  }
}
