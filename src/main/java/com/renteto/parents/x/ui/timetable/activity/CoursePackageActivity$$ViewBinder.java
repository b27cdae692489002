/*
 * ButterKnife view binder for CoursePackageActivity. bind looks up four required views by id and
 * casts each into its activity field. It attaches the cart icon's click handler, which forwards to
 * viewOnclick. The list field is bound from the swipe_target id. unbind nulls all four fields.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class CoursePackageActivity$$ViewBinder<T extends CoursePackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'rcv_course_package'");
    target.rcv_course_package = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'rcv_course_package'");
    view = (View) finder.findRequiredView(source, R.id.iv_shopping_car, "field 'iv_shopping_car' and method 'viewOnclick'");
    target.iv_shopping_car = (ImageView) finder.castView(view, R.id.iv_shopping_car, "field 'iv_shopping_car'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // opens the cart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = (SwipeToLoadLayout) finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
    view = (View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays set on the cart view.
    target.rcv_course_package = null;
    target.iv_shopping_car = null;
    target.stl_load_more = null;
    target.emptyPage = null;
  }
}
