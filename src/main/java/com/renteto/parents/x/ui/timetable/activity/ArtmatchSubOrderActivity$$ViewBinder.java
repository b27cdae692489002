/*
 * Connects the order-submission screen's widget fields to views in its layout. bind looks up each
 * of fourteen ids in the given source, casts the view to the field's declared type and stores it
 * on the target. unbind clears the same fourteen fields. bind has to run after the layout is in
 * place and before any field is read, and unbind drops the view references so the screen can
 * release them.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class ArtmatchSubOrderActivity$$ViewBinder<T extends ArtmatchSubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these ids makes findRequiredView
   * fail at once instead of leaving a field null. The quoted description names the field in that
   * failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realCostText, "field 'realCostText'");
    // castView converts the view to whatever type the target field declares, here a TextView. A
    // layout whose view under this id has a different type fails at this step.
    target.realCostText = finder.castView(view, R.id.realCostText, "field 'realCostText'");
    view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
    target.realCost = finder.castView(view, R.id.realCost, "field 'realCost'");
    view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
    target.tvSubOrder = finder.castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
    // The field name differs from the resource id here, so the description carries the Java name
    // llSubOrderBottom, which is what a failure message will show.
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'llSubOrderBottom'");
    target.llSubOrderBottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'llSubOrderBottom'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvLessonSubject, "field 'tvLessonSubject'");
    target.tvLessonSubject = finder.castView(view, R.id.tvLessonSubject, "field 'tvLessonSubject'");
    view = finder.findRequiredView(source, R.id.tvCourseLevel, "field 'tvCourseLevel'");
    target.tvCourseLevel = finder.castView(view, R.id.tvCourseLevel, "field 'tvCourseLevel'");
    view = finder.findRequiredView(source, R.id.tvCourseTime, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tvCourseTime, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.order_actual_price, "field 'orderActualPrice'");
    target.orderActualPrice = finder.castView(view, R.id.order_actual_price, "field 'orderActualPrice'");
    view = finder.findRequiredView(source, R.id.cb_sign, "field 'cbSign'");
    target.cbSign = finder.castView(view, R.id.cb_sign, "field 'cbSign'");
    view = finder.findRequiredView(source, R.id.tvSignatrue, "field 'tvSignatrue'");
    target.tvSignatrue = finder.castView(view, R.id.tvSignatrue, "field 'tvSignatrue'");
    view = finder.findRequiredView(source, R.id.llSingature, "field 'llSingature'");
    target.llSingature = finder.castView(view, R.id.llSingature, "field 'llSingature'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. It does not touch the click
   * subscriptions or the static signature bitmap held by the activity.
   */
  @Override public void unbind(T target) {
    target.realCostText = null;
    target.realCost = null;
    target.tvSubOrder = null;
    target.llSubOrderBottom = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvLessonSubject = null;
    target.tvCourseLevel = null;
    target.tvCourseTime = null;
    target.orderActualPrice = null;
    target.cbSign = null;
    target.tvSignatrue = null;
    target.llSingature = null;
    target.emptyPage = null;
  }
}
