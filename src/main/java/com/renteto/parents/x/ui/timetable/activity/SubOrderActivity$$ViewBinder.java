/*
 * Connects the five layout views of SubOrderActivity to its fields. bind looks each one up by
 * resource id through the ButterKnife finder and casts it to the field's type, and unbind sets the
 * same fields back to null.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * The generic bound lets one binder serve SubOrderActivity and any subclass, writing straight into
 * its package-visible fields.
 */
public class SubOrderActivity$$ViewBinder<T extends SubOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source view tree, so all five ids must
    // exist in the layout; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.rcv_sub_order, "field 'rcv_sub_order'");
    target.rcv_sub_order = finder.castView(view, R.id.rcv_sub_order, "field 'rcv_sub_order'");
    view = finder.findRequiredView(source, R.id.tv_sub_order, "field 'tv_sub_order'");
    target.tv_sub_order = finder.castView(view, R.id.tv_sub_order, "field 'tv_sub_order'");
    view = finder.findRequiredView(source, R.id.tv_real_cost, "field 'tv_real_cost'");
    target.tv_real_cost = finder.castView(view, R.id.tv_real_cost, "field 'tv_real_cost'");
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.ll_sub_order_bottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields bind set, so after unbinding any code in the activity that touches these
    // views sees null.
    target.rcv_sub_order = null;
    target.tv_sub_order = null;
    target.tv_real_cost = null;
    target.ll_sub_order_bottom = null;
    target.emptyPage = null;
  }
}
