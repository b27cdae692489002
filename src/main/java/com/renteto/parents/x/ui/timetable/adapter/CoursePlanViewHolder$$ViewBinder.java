/*
 * Connects the two TextView fields of CoursePlanViewHolder to their views: bind looks up
 * lessonTimePlan and tvOrder in source as required views through the finder and casts each into
 * its field, and unbind sets both fields back to null so the holder drops the views.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CoursePlanViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.CoursePlanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonTimePlan, "field 'lessonTimePlan'");
    target.lessonTimePlan = finder.castView(view, R.id.lessonTimePlan, "field 'lessonTimePlan'");
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
  }

  @Override
  public void unbind(T target) {
    target.lessonTimePlan = null;
    target.tvOrder = null;
  }
}
