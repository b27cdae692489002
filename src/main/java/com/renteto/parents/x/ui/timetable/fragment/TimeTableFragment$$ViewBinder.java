/*
 * Looks up each view the timetable fragment needs in its layout and stores it in the matching
 * field of the target. It also wires four clickable views so that their clicks all reach the
 * single target.onClick method. bind must run before the fragment touches any bound field. unbind
 * later sets those fields back to null so the target stops holding the views. The description
 * string passed with each lookup only labels the field or method in the error raised when a
 * required view is absent.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class TimeTableFragment$$ViewBinder<T extends TimeTableFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail at
   * once rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarContainer, "field 'calendarContainer'");
    target.calendarContainer = finder.castView(view, R.id.calendarContainer, "field 'calendarContainer'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step queued by the previous click, so a quick double tap on login does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginPanel, "field 'loginPanel'");
    target.loginPanel = finder.castView(view, R.id.loginPanel, "field 'loginPanel'");
    view = finder.findRequiredView(source, R.id.timeTablesContainer, "field 'timeTablesContainer'");
    target.timeTablesContainer = finder.castView(view, R.id.timeTablesContainer, "field 'timeTablesContainer'");
    view = finder.findRequiredView(source, R.id.currentDate, "field 'currentDate'");
    target.currentDate = finder.castView(view, R.id.currentDate, "field 'currentDate'");
    view = finder.findRequiredView(source, R.id.weeks, "field 'weeks'");
    target.weeks = finder.castView(view, R.id.weeks, "field 'weeks'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // statusBarPlaceHolder is declared as a plain View, so the found view is assigned without a
    // cast; childSelector below is handled the same way.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.childTimeTable, "field 'childTimeTable'");
    target.childTimeTable = finder.castView(view, R.id.childTimeTable, "field 'childTimeTable'");
    view = finder.findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    target.noTimeTableTip = finder.castView(view, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    view = finder.findRequiredView(source, R.id.currentChild, "field 'currentChild'");
    target.currentChild = finder.castView(view, R.id.currentChild, "field 'currentChild'");
    view = finder.findRequiredView(source, R.id.childSelector, "field 'childSelector'");
    target.childSelector = view;
    // prevPage and nextPage have no field on the target; only their click listeners are attached.
    view = finder.findRequiredView(source, R.id.prevPage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nextPage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and keep
   * referring to the target.
   */
  @Override public void unbind(T target) {
    target.calendarContainer = null;
    target.login = null;
    target.register = null;
    target.loginPanel = null;
    target.timeTablesContainer = null;
    target.currentDate = null;
    target.weeks = null;
    target.scroller = null;
    target.statusBarPlaceHolder = null;
    target.childTimeTable = null;
    target.noTimeTableTip = null;
    target.currentChild = null;
    target.childSelector = null;
  }
}
