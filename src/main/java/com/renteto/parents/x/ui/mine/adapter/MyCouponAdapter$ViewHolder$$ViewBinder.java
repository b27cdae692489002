/*
 * Connects a MyCouponAdapter.ViewHolder to the views of its row and later releases them. bind
 * looks up each of the eleven holder fields by resource id inside the source, then stores the cast
 * view in that field. unbind sets the same eleven fields back to null. The holder's constructor
 * calls ButterKnife.bind, which reaches this binder, so every field is set before the adapter's
 * onBind reads it.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MyCouponAdapter$ViewHolder$$ViewBinder<T extends MyCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted string names the field in that failure. castView then checks the view against the
    // field's declared type, so each id must match a view of that type in item_coupon_widget.
    view = finder.findRequiredView(source, R.id.validityDate, "field 'validityDate'");
    target.validityDate = (TextView) finder.castView(view, R.id.validityDate, "field 'validityDate'");
    view = finder.findRequiredView(source, R.id.couponDes, "field 'couponDes'");
    target.couponDes = (TextView) finder.castView(view, R.id.couponDes, "field 'couponDes'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = (TextView) finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
    target.ivUser = (ImageView) finder.castView(view, R.id.ivUser, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.ivOutDate, "field 'ivOutDate'");
    target.ivOutDate = (ImageView) finder.castView(view, R.id.ivOutDate, "field 'ivOutDate'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = (ImageView) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.RlDownNext, "field 'RlDownNext'");
    target.RlDownNext = (RelativeLayout) finder.castView(view, R.id.RlDownNext, "field 'RlDownNext'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.llArrow, "field 'llArrow'");
    target.llArrow = (LinearLayout) finder.castView(view, R.id.llArrow, "field 'llArrow'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = (TextView) finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tvCourseTypeName, "field 'tvCourseTypeName'");
    target.tvCourseTypeName = (TextView) finder.castView(view, R.id.tvCourseTypeName, "field 'tvCourseTypeName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the row's views be collected once the holder no longer needs
    // them; any use of these fields after this point finds null.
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
