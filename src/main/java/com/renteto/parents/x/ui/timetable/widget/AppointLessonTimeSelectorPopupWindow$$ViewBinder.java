/*
 * Binds the popup's counter text, lesson list and OK button to its annotated fields, and clears
 * those fields again on unbind.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AppointLessonTimeSelectorPopupWindow$$ViewBinder<T extends AppointLessonTimeSelectorPopupWindow>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, so all three views must
    // exist in the inflated content.
    view = finder.findRequiredView(source, R.id.lessonPlanCounter, "field 'lessonPlanCounter'");
    target.lessonPlanCounter = finder.castView(view, R.id.lessonPlanCounter, "field 'lessonPlanCounter'");
    view = finder.findRequiredView(source, R.id.lessonPlans, "field 'lessonPlans'");
    target.lessonPlans = finder.castView(view, R.id.lessonPlans, "field 'lessonPlans'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  /**
   * Nulling the fields drops the popup's references to the views, so they are no longer reachable
   * through it.
   */
  @Override
  public void unbind(T target) {
    target.lessonPlanCounter = null;
    target.lessonPlans = null;
    target.ok = null;
  }
}
