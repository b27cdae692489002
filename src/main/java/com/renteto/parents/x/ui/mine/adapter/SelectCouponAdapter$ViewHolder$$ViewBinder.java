/*
 * Connects each view field of SelectCouponAdapter.ViewHolder to its view in an inflated coupon
 * row, and clears those fields again. bind finds each id under source through ButterKnife's Finder
 * and casts the view to the field's type. unbind sets the same eleven fields back to null.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectCouponAdapter$ViewHolder$$ViewBinder<T extends SelectCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the id to exist under source and then casts the view.
   * findRequiredView fails with the quoted field description if the id is absent, and castView
   * fails with it if the view has another type. A layout change therefore shows up here at bind
   * time rather than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.validityDate, "field 'validityDate'");
    target.validityDate = finder.castView(view, R.id.validityDate, "field 'validityDate'");
    view = finder.findRequiredView(source, R.id.couponDes, "field 'couponDes'");
    target.couponDes = finder.castView(view, R.id.couponDes, "field 'couponDes'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.ivUser, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.ivOutDate, "field 'ivOutDate'");
    target.ivOutDate = finder.castView(view, R.id.ivOutDate, "field 'ivOutDate'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.RlDownNext, "field 'RlDownNext'");
    target.RlDownNext = finder.castView(view, R.id.RlDownNext, "field 'RlDownNext'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.llArrow, "field 'llArrow'");
    target.llArrow = finder.castView(view, R.id.llArrow, "field 'llArrow'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tvCourseTypeName, "field 'tvCourseTypeName'");
    target.tvCourseTypeName = finder.castView(view, R.id.tvCourseTypeName, "field 'tvCourseTypeName'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the holder no longer keeps references to its
   * row's views; any of these fields read after this call is null.
   */
  @Override
  public void unbind(T target) {
    target.validityDate = null;
    target.couponDes = null;
    target.tvValue = null;
    target.ivUser = null;
    target.ivOutDate = null;
    target.checkBox = null;
    target.RlDownNext = null;
    target.ivArrow = null;
    target.llArrow = null;
    target.tvCategoryName = null;
    target.tvCourseTypeName = null;
  }
}
