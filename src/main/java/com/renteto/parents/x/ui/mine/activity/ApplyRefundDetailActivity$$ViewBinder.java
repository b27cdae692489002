/*
 * Connects each annotated view field of the refund detail screen to the view with the same id in
 * the given source, and sends clicks on three of those views to onViewClick. bind finds every view
 * with findRequiredView, casts it to the field's type and stores it on the target. If an id is
 * missing from the layout, ButterKnife raises an error that names the quoted field. unbind clears
 * the same fields in the same order. Both methods must stay in step with the activity's @Bind
 * fields, so a new field needs both a lookup and a null reset.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * The type parameter lets this binder serve the activity or any subclass, since it only touches
 * fields declared on ApplyRefundDetailActivity.
 */
public class ApplyRefundDetailActivity$$ViewBinder<T extends ApplyRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The cast result is what goes onto the target, and the
    // raw view is kept only so a click listener can be attached to it.
    View view;
    // The description string passed with each id is used only in the error message when the view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.refundMethod, "field 'refundMethod'");
    target.refundMethod = finder.castView(view, R.id.refundMethod, "field 'refundMethod'");
    view = finder.findRequiredView(source, R.id.refundReasonLayout, "field 'refundReasonLayout'");
    target.refundReasonLayout = finder.castView(view, R.id.refundReasonLayout, "field 'refundReasonLayout'");
    view = finder.findRequiredView(source, R.id.specify, "field 'specify'");
    target.specify = finder.castView(view, R.id.specify, "field 'specify'");
    view = finder.findRequiredView(source, R.id.tvApplyInstruction, "field 'tvApplyInstruction'");
    target.tvApplyInstruction = finder.castView(view, R.id.tvApplyInstruction, "field 'tvApplyInstruction'");
    view = finder.findRequiredView(source, R.id.ivApplyLine, "field 'ivApplyLine'");
    target.ivApplyLine = finder.castView(view, R.id.ivApplyLine, "field 'ivApplyLine'");
    view = finder.findRequiredView(source, R.id.tvApplyDate, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tvApplyDate, "field 'tvApplyDate'");
    view = finder.findRequiredView(source, R.id.ivVerifyDate, "field 'ivVerifyDate'");
    target.ivVerifyDate = finder.castView(view, R.id.ivVerifyDate, "field 'ivVerifyDate'");
    view = finder.findRequiredView(source, R.id.ivVerifyLine, "field 'ivVerifyLine'");
    target.ivVerifyLine = finder.castView(view, R.id.ivVerifyLine, "field 'ivVerifyLine'");
    view = finder.findRequiredView(source, R.id.tvVerifyInstruction, "field 'tvVerifyInstruction'");
    target.tvVerifyInstruction = finder.castView(view, R.id.tvVerifyInstruction, "field 'tvVerifyInstruction'");
    view = finder.findRequiredView(source, R.id.tvVerifyDate, "field 'tvVerifyDate'");
    target.tvVerifyDate = finder.castView(view, R.id.tvVerifyDate, "field 'tvVerifyDate'");
    view = finder.findRequiredView(source, R.id.ivArriveDate, "field 'ivArriveDate'");
    target.ivArriveDate = finder.castView(view, R.id.ivArriveDate, "field 'ivArriveDate'");
    view = finder.findRequiredView(source, R.id.tvArriveInstruction, "field 'tvArriveInstruction'");
    target.tvArriveInstruction = finder.castView(view, R.id.tvArriveInstruction, "field 'tvArriveInstruction'");
    view = finder.findRequiredView(source, R.id.tvArriveDate, "field 'tvArriveDate'");
    target.tvArriveDate = finder.castView(view, R.id.tvArriveDate, "field 'tvArriveDate'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    // The description names both the field and the click method because this one view backs both
    // bindings, so a missing id breaks both at once.
    view = finder.findRequiredView(source, R.id.callService, "field 'callService' and method 'onViewClick'");
    target.callService = finder.castView(view, R.id.callService, "field 'callService'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        // The clicked view is passed along so onViewClick can branch on its id. All three
        // listeners call that same method.
        target.onViewClick(view);
      }
    });
    // Bound the same way as callService: the field is stored and the same debounced listener is
    // attached.
    view = finder.findRequiredView(source, R.id.reSubmit, "field 'reSubmit' and method 'onViewClick'");
    target.reSubmit = finder.castView(view, R.id.reSubmit, "field 'reSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onViewClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.refundMoney, "field 'refundMoney'");
    target.refundMoney = finder.castView(view, R.id.refundMoney, "field 'refundMoney'");
    view = finder.findRequiredView(source, R.id.courseNameLayout, "field 'courseNameLayout'");
    target.courseNameLayout = finder.castView(view, R.id.courseNameLayout, "field 'courseNameLayout'");
    // This is the third and last clickable view. Its id must also appear in the activity's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.cancelApply, "field 'cancelApply' and method 'onViewClick'");
    target.cancelApply = finder.castView(view, R.id.cancelApply, "field 'cancelApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onViewClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'");
    target.bottomLinearLayout = finder.castView(view, R.id.bottomLinearLayout, "field 'bottomLinearLayout'");
    view = finder.findRequiredView(source, R.id.lastLayout, "field 'lastLayout'");
    target.lastLayout = finder.castView(view, R.id.lastLayout, "field 'lastLayout'");
  }

  /**
   * After unbind, any access to these fields throws NullPointerException. No view work should run
   * once the screen is torn down.
   */
  @Override
  public void unbind(T target) {
    target.orderNumber = null;
    target.refundMethod = null;
    target.refundReasonLayout = null;
    target.specify = null;
    target.tvApplyInstruction = null;
    target.ivApplyLine = null;
    target.tvApplyDate = null;
    target.ivVerifyDate = null;
    target.ivVerifyLine = null;
    target.tvVerifyInstruction = null;
    target.tvVerifyDate = null;
    target.ivArriveDate = null;
    target.tvArriveInstruction = null;
    target.tvArriveDate = null;
    target.bottomLayout = null;
    target.callService = null;
    target.reSubmit = null;
    target.refundMoney = null;
    target.courseNameLayout = null;
    target.cancelApply = null;
    target.bottomLinearLayout = null;
    target.lastLayout = null;
  }
}
