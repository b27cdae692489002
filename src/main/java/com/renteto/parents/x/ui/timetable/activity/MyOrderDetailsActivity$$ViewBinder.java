/*
 * Connects MyOrderDetailsActivity's view fields to the views in its layout and wires its two
 * order-action buttons to one click handler. bind looks up each id in the source, casts the view
 * to the field's type and stores it in the target. The pay and cancel buttons, tvPayOrder and
 * tvCancelOrder, also get a listener that calls target.onViewClick. unbind clears the same fields,
 * so the activity must not use them after that.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.OrderHeaderLayout;

/**
 * Generic on T, so one binder also serves subclasses of the activity.
 */
public class MyOrderDetailsActivity$$ViewBinder<T extends MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the given description when the id is absent from the source,
    // so every field set here is non-null once bind returns. castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.rcyCourseView, "field 'rcyCourseView'");
    target.rcyCourseView = finder.castView(view, R.id.rcyCourseView, "field 'rcyCourseView'");
    view = finder.findRequiredView(source, R.id.tv_quit_query, "field 'tv_quit_query'");
    target.tv_quit_query = finder.castView(view, R.id.tv_quit_query, "field 'tv_quit_query'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.orderHeader, "field 'orderHeader'");
    target.orderHeader = finder.castView(view, R.id.orderHeader, "field 'orderHeader'");
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    target.tv_order_create_time = finder.castView(view, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_method, "field 'tv_order_pay_method'");
    target.tv_order_pay_method = finder.castView(view, R.id.tv_order_pay_method, "field 'tv_order_pay_method'");
    view = finder.findRequiredView(source, R.id.tv_order_tradeNo, "field 'tv_order_tradeNo'");
    target.tv_order_tradeNo = finder.castView(view, R.id.tv_order_tradeNo, "field 'tv_order_tradeNo'");
    view = finder.findRequiredView(source, R.id.tvTradeNo, "field 'tvTradeNo'");
    target.tvTradeNo = finder.castView(view, R.id.tvTradeNo, "field 'tvTradeNo'");
    view = finder.findRequiredView(source, R.id.tvOriPrice, "field 'tvOriPrice'");
    target.tvOriPrice = finder.castView(view, R.id.tvOriPrice, "field 'tvOriPrice'");
    view = finder.findRequiredView(source, R.id.tvDisPrice, "field 'tvDisPrice'");
    target.tvDisPrice = finder.castView(view, R.id.tvDisPrice, "field 'tvDisPrice'");
    view = finder.findRequiredView(source, R.id.tvRealPrice, "field 'tvRealPrice'");
    target.tvRealPrice = finder.castView(view, R.id.tvRealPrice, "field 'tvRealPrice'");
    view = finder.findRequiredView(source, R.id.ll_actionBar, "field 'll_actionBar'");
    target.ll_actionBar = finder.castView(view, R.id.ll_actionBar, "field 'll_actionBar'");
    view = finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
    target.actionLayout = finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
    // The description names the method as well, because this view also carries a click binding.
    view = finder.findRequiredView(source, R.id.tvPayOrder, "field 'tvPayOrder' and method 'onViewClick'");
    target.tvPayOrder = finder.castView(view, R.id.tvPayOrder, "field 'tvPayOrder'");
    // Both buttons share onViewClick, which tells them apart by view id. The debouncing listener
    // drops a click that arrives while an earlier one is still being handled, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.rcyCourseView = null;
    target.tv_quit_query = null;
    target.tv_evaluate = null;
    target.orderHeader = null;
    target.tv_order_create_time = null;
    target.tv_order_pay_method = null;
    target.tv_order_tradeNo = null;
    target.tvTradeNo = null;
    target.tvOriPrice = null;
    target.tvDisPrice = null;
    target.tvRealPrice = null;
    target.ll_actionBar = null;
    target.actionLayout = null;
    target.tvPayOrder = null;
    target.tvCancelOrder = null;
  }
}
