/*
 * Wires an OrderStatusFilterPopupWindow to its content view: bind fetches each required view by id
 * from source and stores thirteen of them in fields. Clicks from thirteen views all go to the
 * single target.onClick, which tells them apart by view id. Reset and ok are only click sources
 * and have no field. unbind clears the thirteen fields but leaves the click listeners on the
 * views.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class OrderStatusFilterPopupWindow$$ViewBinder<T extends OrderStatusFilterPopupWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from the content view or the cast fails. The layout
   * must therefore contain every id used here, including the reset and ok buttons that have no
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid and its label get no click listener here; the popup sets the grid's item listener
    // itself after binding.
    view = finder.findRequiredView(source, R.id.childrenGrid, "field 'childrenGrid'");
    target.childrenGrid = finder.castView(view, R.id.childrenGrid, "field 'childrenGrid'");
    view = finder.findRequiredView(source, R.id.childrenTag, "field 'childrenTag'");
    target.childrenTag = finder.castView(view, R.id.childrenTag, "field 'childrenTag'");
    // The description names both the field and the method because this view is stored and also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    // ButterKnife's debouncing listener drops clicks that arrive before a task it posts to the
    // view has run, so a quick double tap calls onClick once. The same wrapper is used for every
    // clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paying, "field 'paying' and method 'onClick'");
    target.paying = finder.castView(view, R.id.paying, "field 'paying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paid, "field 'paid' and method 'onClick'");
    target.paid = finder.castView(view, R.id.paid, "field 'paid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation' and method 'onClick'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.turned, "field 'turned' and method 'onClick'");
    target.turned = finder.castView(view, R.id.turned, "field 'turned'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exited, "field 'exited' and method 'onClick'");
    target.exited = finder.castView(view, R.id.exited, "field 'exited'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.canceled, "field 'canceled' and method 'onClick'");
    target.canceled = finder.castView(view, R.id.canceled, "field 'canceled'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exiting, "field 'exiting' and method 'onClick'");
    target.exiting = finder.castView(view, R.id.exiting, "field 'exiting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lesson, "field 'lesson' and method 'onClick'");
    target.lesson = finder.castView(view, R.id.lesson, "field 'lesson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oto, "field 'oto' and method 'onClick'");
    target.oto = finder.castView(view, R.id.oto, "field 'oto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.allLesson, "field 'allLesson' and method 'onClick'");
    target.allLesson = finder.castView(view, R.id.allLesson, "field 'allLesson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reset and ok have no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Once this runs, target must be bound again before any of its methods that read these fields,
   * such as refreshAllToUnChecked.
   */
  @Override public void unbind(T target) {
    target.childrenGrid = null;
    target.childrenTag = null;
    target.all = null;
    target.paying = null;
    target.paid = null;
    target.evaluation = null;
    target.turned = null;
    target.exited = null;
    target.canceled = null;
    target.exiting = null;
    target.lesson = null;
    target.oto = null;
    target.allLesson = null;
  }
}
