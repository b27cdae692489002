/*
 * Connects the filter popup's fields to the views in its content view, and routes clicks on
 * tvTimeSelect, reset and sure to the popup's onClick. bind looks up each required id, casts
 * single views into fields, and gathers the grouped check boxes into lists. The order of each list
 * fixes the index the popup reads later. unbind nulls the same fields, and bind has to run before
 * any popup method touches them.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;

/**
 * Generic over T so the same binder serves the popup or a subclass of it. It assigns the popup's
 * package-private fields directly.
 */
public class CourseFilterVerticalPopupWindow$$ViewBinder<T extends CourseFilterVerticalPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courseCoins, "field 'courseCoins'");
    target.courseCoins = finder.castView(view, R.id.courseCoins, "field 'courseCoins'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    // This id both fills a field and gets a click listener, so the view looked up here is reused
    // for the listener below.
    view = finder.findRequiredView(source, R.id.tvTimeSelect, "field 'tvTimeSelect' and method 'onClick'");
    target.tvTimeSelect = finder.castView(view, R.id.tvTimeSelect, "field 'tvTimeSelect'");
    // DebouncingOnClickListener drops clicks arriving in quick succession before it hands the view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classFull, "field 'classFull'");
    target.classFull = finder.castView(view, R.id.classFull, "field 'classFull'");
    // reset and sure only need click handling, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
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
    // List order matters: the popup reads attrs by index 0 to 3 (freeTrail, joinAnyTime,
    // exitAnyTime, preparing) and privileges by index 0 and 1 (multiple, combo).
    target.attrs = ButterKnife.Finder.listOf(finder.<CheckBox>findRequiredView(source, R.id.freeTrail, "field 'attrs'"), finder.<CheckBox>findRequiredView(source, R.id.joinAnyTime, "field 'attrs'"), finder.<CheckBox>findRequiredView(source, R.id.exitAnyTime, "field 'attrs'"), finder.<CheckBox>findRequiredView(source, R.id.preparing, "field 'attrs'"));
    target.privileges = ButterKnife.Finder.listOf(finder.<CheckBox>findRequiredView(source, R.id.multiple, "field 'privileges'"), finder.<CheckBox>findRequiredView(source, R.id.combo, "field 'privileges'"), finder.<CheckBox>findRequiredView(source, R.id.panicBuy, "field 'privileges'"), finder.<CheckBox>findRequiredView(source, R.id.reducePrice, "field 'privileges'"), finder.<CheckBox>findRequiredView(source, R.id.discount, "field 'privileges'"));
    target.days = ButterKnife.Finder.listOf(finder.<CheckBox>findRequiredView(source, R.id.monday, "field 'days'"), finder.<CheckBox>findRequiredView(source, R.id.tuesday, "field 'days'"), finder.<CheckBox>findRequiredView(source, R.id.wednesday, "field 'days'"), finder.<CheckBox>findRequiredView(source, R.id.thursday, "field 'days'"), finder.<CheckBox>findRequiredView(source, R.id.friday, "field 'days'"), finder.<CheckBox>findRequiredView(source, R.id.saturday, "field 'days'"), finder.<CheckBox>findRequiredView(source, R.id.sunday, "field 'days'"));
    target.times = ButterKnife.Finder.listOf(finder.<CheckBox>findRequiredView(source, R.id.morning, "field 'times'"), finder.<CheckBox>findRequiredView(source, R.id.afternoon, "field 'times'"), finder.<CheckBox>findRequiredView(source, R.id.night, "field 'times'"));
  }

  /**
   * Clears only the bound fields; the reset and sure views were never stored.
   */
  @Override
  public void unbind(T target) {
    target.courseCoins = null;
    target.courseCounter = null;
    target.tvTimeSelect = null;
    target.classFull = null;
    target.attrs = null;
    target.privileges = null;
    target.days = null;
    target.times = null;
  }
}
