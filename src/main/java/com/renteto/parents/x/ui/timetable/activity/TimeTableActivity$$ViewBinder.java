/*
 * Connects TimeTableActivity's fields to views in its inflated layout and routes clicks back to
 * it. bind looks up each required view by id in source, casts it to the field's type and stores it
 * in target. For login, register, prevPage and nextPage it also attaches a debouncing click
 * listener that forwards to target.onClick. unbind nulls the stored fields, so bind must run
 * before any field is read, and the fields are null again after unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class TimeTableActivity$$ViewBinder<T extends TimeTableActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if the id is missing from source. A layout that
   * drops any of these views therefore breaks binding instead of leaving a null field. The single
   * view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarContainer, "field 'calendarContainer'");
    target.calendarContainer = finder.castView(view, R.id.calendarContainer, "field 'calendarContainer'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which helps keep a fast double tap from opening the login screen twice.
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
    // statusBarPlaceHolder and childSelector are plain View fields, so they are stored without a
    // cast.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.childTimeTable, "field 'childTimeTable'");
    target.childTimeTable = finder.castView(view, R.id.childTimeTable, "field 'childTimeTable'");
    view = finder.findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    target.noTimeTableTip = finder.castView(view, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    view = finder.findRequiredView(source, R.id.currentChild, "field 'currentChild'");
    target.currentChild = finder.castView(view, R.id.currentChild, "field 'currentChild'");
    view = finder.findRequiredView(source, R.id.childSelector, "field 'childSelector'");
    target.childSelector = view;
    // prevPage and nextPage only get listeners and no field keeps them, which is why unbind has
    // nothing to clear for them.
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
   * Only the fields are cleared; the click listeners set in bind stay on their views.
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
