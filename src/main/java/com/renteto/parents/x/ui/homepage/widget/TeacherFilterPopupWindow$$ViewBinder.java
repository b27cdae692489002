/*
 * Wires a TeacherFilterPopupWindow to its inflated layout. bind finds the counter text view and
 * gives ten views a debounced listener that forwards every click to the same target.onClick, which
 * then branches on the view id. It then gathers the three sex check boxes and the five
 * teaching-year check boxes into two lists. unbind clears the three view fields on the target.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class TeacherFilterPopupWindow$$ViewBinder<T extends TeacherFilterPopupWindow> implements ButterKnife.ViewBinder<T> {

    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so the
    // layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.teacherCounter, "field 'teacherCounter'");
    target.teacherCounter = finder.castView(view, R.id.teacherCounter, "field 'teacherCounter'");
    // The click target is located by id alone; the third argument only names the binding in the
    // error message if the view is missing.
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted
    // re-enable runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes from here on are looked up twice, once for the click listener and again
    // below for the lists, so each list entry is the same view that receives clicks.
    view = finder.findRequiredView(source, R.id.ignore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ignoreTeachingYear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year1To5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year5To10, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year10To15, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yearOver15, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows the id order, and TeacherFilterPopupWindow.sureImpl takes the first
    // checked entry, so reordering ids changes which box wins if several are checked.
    target.sex = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.ignore, "field 'sex'"),
        finder.<CheckBox>findRequiredView(source, R.id.male, "field 'sex'"),
        finder.<CheckBox>findRequiredView(source, R.id.female, "field 'sex'")
        );
    target.years = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.ignoreTeachingYear, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.year1To5, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.year5To10, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.year10To15, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.yearOver15, "field 'years'")
        );
  }

    @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.teacherCounter = null;
    target.sex = null;
    target.years = null;
  }
}
