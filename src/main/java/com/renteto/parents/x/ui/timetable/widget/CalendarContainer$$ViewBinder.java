/*
 * Looks up the view with id calendar in the source through the ButterKnife finder and stores it,
 * cast, in the target's calendar field; unbind clears that field again.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CalendarContainer$$ViewBinder<T extends CalendarContainer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar, "field 'calendar'");
  }

  @Override public void unbind(T target) {
    target.calendar = null;
  }
}
