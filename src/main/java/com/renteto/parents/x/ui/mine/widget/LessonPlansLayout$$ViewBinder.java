/*
 * Looks up the five views LessonPlansLayout displays and assigns them to its fields, casting each
 * to the field's type. No click handling is attached, and unbind sets all five back to null.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonPlansLayout$$ViewBinder<T extends LessonPlansLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so the inflated layout must contain each of
    // these ids before bind runs.
    view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    view = finder.findRequiredView(source, R.id.lessonEndDate, "field 'lessonEndDate'");
    target.lessonEndDate = finder.castView(view, R.id.lessonEndDate, "field 'lessonEndDate'");
    view = finder.findRequiredView(source, R.id.totalLessons, "field 'totalLessons'");
    target.totalLessons = finder.castView(view, R.id.totalLessons, "field 'totalLessons'");
    view = finder.findRequiredView(source, R.id.totalLessonTimes, "field 'totalLessonTimes'");
    target.totalLessonTimes = finder.castView(view, R.id.totalLessonTimes, "field 'totalLessonTimes'");
    view = finder.findRequiredView(source, R.id.lessonPlansList, "field 'lessonPlansList'");
    target.lessonPlansList = finder.castView(view, R.id.lessonPlansList, "field 'lessonPlansList'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the target's view fields stay null until bind runs again.
    target.lessonOpenDate = null;
    target.lessonEndDate = null;
    target.totalLessons = null;
    target.totalLessonTimes = null;
    target.lessonPlansList = null;
  }
}
