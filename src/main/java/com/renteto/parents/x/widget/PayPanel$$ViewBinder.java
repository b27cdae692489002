/*
 * Wires PayPanel's views by id: seven are stored in fields and six get a click listener that
 * forwards to PayPanel.onClick. The three checkboxes and the tag and extras text views are cast to
 * their field types, while balancePayDivider and balancePay stay plain Views. The wechatPay and
 * aliPay rows are looked up only to receive clicks and have no field. unbind nulls the seven
 * fields; the listeners set here stay on the views.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import com.renteto.parents.x.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayPanel$$ViewBinder<T extends PayPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so every id listed
    // here must exist in the inflated widget_pay_panel layout.
    view = finder.findRequiredView(source, R.id.wechatPayChecker, "field 'wechatPayChecker' and method 'onClick'");
    target.wechatPayChecker = finder.castView(view, R.id.wechatPayChecker, "field 'wechatPayChecker'");
    // DebouncingOnClickListener drops a click arriving right after another debounced click, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aliPayChecker, "field 'aliPayChecker' and method 'onClick'");
    target.aliPayChecker = finder.castView(view, R.id.aliPayChecker, "field 'aliPayChecker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balancePayTag, "field 'balancePayTag'");
    target.balancePayTag = finder.castView(view, R.id.balancePayTag, "field 'balancePayTag'");
    view = finder.findRequiredView(source, R.id.balancePayExtras, "field 'balancePayExtras'");
    target.balancePayExtras = finder.castView(view, R.id.balancePayExtras, "field 'balancePayExtras'");
    view = finder.findRequiredView(source, R.id.balancePayChecker, "field 'balancePayChecker' and method 'onClick'");
    target.balancePayChecker = finder.castView(view, R.id.balancePayChecker, "field 'balancePayChecker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balancePayDivider, "field 'balancePayDivider'");
    // balancePayDivider and balancePay are declared as View, so the found view is assigned without
    // a cast.
    target.balancePayDivider = view;
    view = finder.findRequiredView(source, R.id.balancePay, "field 'balancePay' and method 'onClick'");
    target.balancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two rows have no field, and only their clicks are wanted; PayPanel.onClick maps each
    // to the same choice as its checkbox.
    view = finder.findRequiredView(source, R.id.wechatPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aliPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.wechatPayChecker = null;
    target.aliPayChecker = null;
    target.balancePayTag = null;
    target.balancePayExtras = null;
    target.balancePayChecker = null;
    target.balancePayDivider = null;
    target.balancePay = null;
  }
}
