/*
 * Binds the confirmation screen's twelve view fields to views looked up by resource ID in the
 * given source, and clears them again on unbind. In bind, each field goes through findRequiredView
 * and then castView, so a missing ID fails with the quoted field description. Only the weChatPay
 * view also gets a click listener, which forwards to the target's onClickView. unbind nulls the
 * same twelve fields.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.coding.qzy.baselibrary.utils.background.view.BLLinearLayout;

public class HopePayOrderConfirmActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup, so each castView must follow its own
   * findRequiredView call for the ID it checks to match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zeroPay, "field 'zeroPay'");
    target.zeroPay = finder.castView(view, R.id.zeroPay, "field 'zeroPay'");
    view = finder.findRequiredView(source, R.id.zeroChecker, "field 'zeroChecker'");
    target.zeroChecker = finder.castView(view, R.id.zeroChecker, "field 'zeroChecker'");
    view = finder.findRequiredView(source, R.id.weChatChecker, "field 'weChatChecker'");
    target.weChatChecker = finder.castView(view, R.id.weChatChecker, "field 'weChatChecker'");
    // The description names both the field and the click method, so a missing weChatPay view
    // reports both bindings in one error.
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onClickView'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a burst of taps on weChatPay reaches onClickView once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    target.tv_pay_cost = finder.castView(view, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.tvManager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tvManager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.addNewCard, "field 'addNewCard'");
    target.addNewCard = finder.castView(view, R.id.addNewCard, "field 'addNewCard'");
  }

  /**
   * Nulls exactly the fields assigned in bind; the listener set on weChatPay is left on that view
   * and still refers to the target through its closure.
   */
  @Override public void unbind(T target) {
    target.zeroPay = null;
    target.zeroChecker = null;
    target.weChatChecker = null;
    target.weChatPay = null;
    target.tv_order_num = null;
    target.tv_pay_cost = null;
    target.btn_pay = null;
    target.toolbar = null;
    target.goodsName = null;
    target.cardView = null;
    target.tvManager = null;
    target.addNewCard = null;
  }
}
