/*
 * Wires an ApplyRefundReasonWindow to its inflated content. The reset and ok views both forward
 * clicks to target.onClick, and fourteen CheckBoxes are gathered into target.attrs. bind must run
 * before the window reads attrs, and unbind clears the list reference again.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class ApplyRefundReasonWindow$$ViewBinder<T extends ApplyRefundReasonWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every id
    // looked up here. The debouncing listener drops a click that follows another too quickly.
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
    // The list keeps this order, and the window appends checked reasons in the same order, so
    // reordering the ids changes the order the listener receives.
    target.attrs = finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.farAway, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.badCondition, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.conflictTraining, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.classNotOpen, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.environmentPoor, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.textBookUnitary, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.errorTaking, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.noTimeStudy, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.teachingContent, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.withoutPrivileges, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.notResponsible, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.otherMachine, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.cassy, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.others, "field 'attrs'"));
  }

  @Override
  public void unbind(T target) {
    // Only the list is cleared; the click listeners set in bind stay on their views.
    target.attrs = null;
  }
}
