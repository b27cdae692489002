/*
 * Connects the network-debug screen's views to its activity. For the five environment radio
 * buttons, it looks up each view, stores it in the matching target field and routes its clicks to
 * target.onClick. For six more ids (offline, test, emulation, testOnline, online, sure) it only
 * attaches the click route and stores nothing. Every listener is a ButterKnife
 * DebouncingOnClickListener, so a second tap arriving before the first has been handled is
 * dropped. One onClick on the activity receives every click and tells them apart by view id.
 * unbind clears only the five stored fields.
 */
package com.renteto.parents.x.ui;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class NetWorkDebugActivity$$ViewBinder<T extends NetWorkDebugActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description when the layout lacks the id,
    // so every id bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.rOffLine, "field 'rOffLine' and method 'onClick'");
    // castView converts the view to the field's declared type, RadioButton here, and fails if the
    // view under this id is of another type.
    target.rOffLine = finder.castView(view, R.id.rOffLine, "field 'rOffLine'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rTest, "field 'rTest' and method 'onClick'");
    target.rTest = finder.castView(view, R.id.rTest, "field 'rTest'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rEmulation, "field 'rEmulation' and method 'onClick'");
    target.rEmulation = finder.castView(view, R.id.rEmulation, "field 'rEmulation'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rOnLine, "field 'rOnLine' and method 'onClick'");
    target.rOnLine = finder.castView(view, R.id.rOnLine, "field 'rOnLine'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rTestOnLine, "field 'rTestOnLine' and method 'onClick'");
    target.rTestOnLine = finder.castView(view, R.id.rTestOnLine, "field 'rTestOnLine'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids get a click route only; the activity has no field for them, which is
    // why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.offline, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.test, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emulation, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.testOnline, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.online, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sure is the confirm control, and the activity's onClick sends it to the branch that writes
    // the chosen environment.
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the five fields assigned in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rOffLine = null;
    target.rTest = null;
    target.rEmulation = null;
    target.rOnLine = null;
    target.rTestOnLine = null;
  }
}
