/*
 * Connects the six text fields of an OrderDetailsAdapter.ItemViewHolder to the views of an order
 * detail row. bind finds each id in the source view through the ButterKnife Finder, which fails if
 * an id is missing, and casts the view to TextView. unbind sets the same six fields to null.
 * ButterKnife.bind in the holder's constructor leads here, so the row layout must contain every
 * id.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderDetailsAdapter$ItemViewHolder$$ViewBinder<T extends OrderDetailsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of the lookups does not matter, because each field is set from its own id.
    view = finder.findRequiredView(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = (TextView) finder.castView(view, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    target.tvCourseTitle = (TextView) finder.castView(view, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseData, "field 'tvCourseData'");
    target.tvCourseData = (TextView) finder.castView(view, R.id.tvCourseData, "field 'tvCourseData'");
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
    target.tvCourseCount = (TextView) finder.castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvCourseTeacher, "field 'tvCourseTeacher'");
    target.tvCourseTeacher = (TextView) finder.castView(view, R.id.tvCourseTeacher, "field 'tvCourseTeacher'");
  }

  @Override
  public void unbind(T target) {
    // The holder's text fields are unusable until they are bound again.
    target.tvGoodsTitle = null;
    target.tvCourseTitle = null;
    target.tvCourseData = null;
    target.tvCourseCount = null;
    target.tvAddress = null;
    target.tvCourseTeacher = null;
  }
}
