/*
 * Binds the payment-confirmation screen's widgets to the activity's fields and wires click
 * handling for the two payment rows. bind looks up every required view in the source by its
 * resource id, casts it to the field's declared type and stores it on the target. The Alipay and
 * WeChat rows also get debounced listeners that forward to the activity's onClickView. unbind
 * clears the same fields so the activity stops holding its views.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.ToolbarWrapper;

/**
 * Works for any subclass of the activity, since the bound fields and onClickView are reached
 * through the type parameter.
 */
public class PayOrderConfirmActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.zeroPay, "field 'zeroPay'");
    target.zeroPay = (RelativeLayout) finder.castView(view, R.id.zeroPay, "field 'zeroPay'");
    view = (View) finder.findRequiredView(source, R.id.zeroChecker, "field 'zeroChecker'");
    target.zeroChecker = (CheckBox) finder.castView(view, R.id.zeroChecker, "field 'zeroChecker'");
    view = (View) finder.findRequiredView(source, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    target.aLiPayChecker = (CheckBox) finder.castView(view, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    view = (View) finder.findRequiredView(source, R.id.weChatChecker, "field 'weChatChecker'");
    target.weChatChecker = (CheckBox) finder.castView(view, R.id.weChatChecker, "field 'weChatChecker'");
    // The description names both the field and the click method, so a lookup failure reports that
    // both bindings depend on this one view.
    view = (View) finder.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onClickView'");
    target.aliPay = (RelativeLayout) finder.castView(view, R.id.aliPay, "field 'aliPay'");
    // DebouncingOnClickListener drops a second click arriving right after the first, so rapid
    // double taps do not call onClickView twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    // The WeChat row is wired exactly like the Alipay row, and onClickView tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onClickView'");
    target.weChatPay = (RelativeLayout) finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    target.tv_pay_cost = (TextView) finder.castView(view, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    view = (View) finder.findRequiredView(source, R.id.ll_course_list, "field 'll_course_list'");
    target.ll_course_list = (LinearLayout) finder.castView(view, R.id.ll_course_list, "field 'll_course_list'");
    view = (View) finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = (CountDownTimerView) finder.castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'");
    target.btn_pay = (Button) finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view = (View) finder.findRequiredView(source, R.id.sv_pay_view, "field 'sv_pay_view'");
    target.sv_pay_view = (ScrollView) finder.castView(view, R.id.sv_pay_view, "field 'sv_pay_view'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (ToolbarWrapper) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.ll_more_paymethod, "field 'll_more_paymethod'");
    target.ll_more_paymethod = (LinearLayout) finder.castView(view, R.id.ll_more_paymethod, "field 'll_more_paymethod'");
  }

  @Override
  public void unbind(T target) {
    target.zeroPay = null;
    target.zeroChecker = null;
    target.aLiPayChecker = null;
    target.weChatChecker = null;
    target.aliPay = null;
    target.weChatPay = null;
    target.tv_order_num = null;
    target.tv_pay_cost = null;
    target.ll_course_list = null;
    target.countDownTimer = null;
    target.btn_pay = null;
    target.sv_pay_view = null;
    target.toolbar = null;
    target.ll_more_paymethod = null;
  }
}
