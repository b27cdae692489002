/*
 * Wires an ApplyRefundStatusWindow to its content. Four CheckBoxes are stored both as single
 * fields and together in attrs. Those four, plus reset and ok, forward clicks to target.onClick,
 * and unbind clears every field reference.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class ApplyRefundStatusWindow$$ViewBinder<T extends ApplyRefundStatusWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    // castView casts the found view to the field's CheckBox type; a view of another type fails
    // here, with the field name in the message.
    target.all = finder.castView(view, R.id.all, "field 'all'");
    // Each tap on a status box goes to onClick, where the window makes that box the only checked
    // one. The debouncing wrapper drops a tap that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quiting, "field 'quiting' and method 'onClick'");
    target.quiting = finder.castView(view, R.id.quiting, "field 'quiting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quitFail, "field 'quitFail' and method 'onClick'");
    target.quitFail = finder.castView(view, R.id.quitFail, "field 'quitFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quited, "field 'quited' and method 'onClick'");
    target.quited = finder.castView(view, R.id.quited, "field 'quited'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reset and ok are only given click listeners and are never stored in fields.
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list holds the same four views as the single fields. The window's ok loop walks it in
    // this order, so the last checked entry in this order sets the status.
    target.attrs = finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.all, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.quiting, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.quitFail, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.quited, "field 'attrs'"));
  }

  @Override
  public void unbind(T target) {
    target.all = null;
    target.quiting = null;
    target.quitFail = null;
    target.quited = null;
    // Listeners attached in bind remain on the views after this.
    target.attrs = null;
  }
}
