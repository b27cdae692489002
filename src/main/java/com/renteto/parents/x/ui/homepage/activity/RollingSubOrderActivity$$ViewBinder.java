/*
 * Connects the seventeen layout views of RollingSubOrderActivity to its package-visible fields,
 * and later clears them. bind looks up each view by its R.id in source through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. unbind writes null
 * back into the same fields. The two methods must stay in step: every field set in bind is nulled
 * in unbind, so a field added to one needs a matching line in the other. bind has to run before
 * the activity touches any of these fields, and after unbind they are all null again.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T so that one binder serves RollingSubOrderActivity and any subclass; the fields it
 * writes are assigned directly, so they cannot be private.
 */
public class RollingSubOrderActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.RollingSubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order and stop at the first failure: findRequiredView rejects an id
   * that source does not contain, and castView rejects a view whose class does not fit the field,
   * each reporting the quoted field description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch slot reused for each lookup; only the cast result is kept on target.
    View view;
    view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
    target.tvSubOrder = finder.castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
    view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
    target.realCost = finder.castView(view, R.id.realCost, "field 'realCost'");
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.ll_sub_order_bottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'");
    target.iv_default = finder.castView(view, R.id.iv_default, "field 'iv_default'");
    view = finder.findRequiredView(source, R.id.iv_student_status, "field 'iv_student_status'");
    target.iv_student_status = finder.castView(view, R.id.iv_student_status, "field 'iv_student_status'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tv_relation'");
    target.tv_relation = finder.castView(view, R.id.tv_relation, "field 'tv_relation'");
    view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.courseName, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.courseHour, "field 'courseHour'");
    target.courseHour = finder.castView(view, R.id.courseHour, "field 'courseHour'");
    view = finder.findRequiredView(source, R.id.coursePrice, "field 'coursePrice'");
    target.coursePrice = finder.castView(view, R.id.coursePrice, "field 'coursePrice'");
    view = finder.findRequiredView(source, R.id.courseOtoImg, "field 'courseOtoImg'");
    target.courseOtoImg = finder.castView(view, R.id.courseOtoImg, "field 'courseOtoImg'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.textCampusDetails, "field 'textCampusDetails'");
    target.textCampusDetails = finder.castView(view, R.id.textCampusDetails, "field 'textCampusDetails'");
    // The llSingature spelling must match the layout id exactly, since R.id.llSingature is the
    // constant that is looked up.
    view = finder.findRequiredView(source, R.id.llSingature, "field 'llSingature'");
    target.llSingature = finder.castView(view, R.id.llSingature, "field 'llSingature'");
  }

  /**
   * Releases the references to the views; after this call any access to a bound field on target
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvSubOrder = null;
    target.realCost = null;
    target.ll_sub_order_bottom = null;
    target.tv_nick_name = null;
    target.rl_head = null;
    target.iv_default = null;
    target.iv_student_status = null;
    target.civ_head = null;
    target.tv_relation = null;
    target.courseName = null;
    target.courseHour = null;
    target.coursePrice = null;
    target.courseOtoImg = null;
    target.agreement = null;
    target.checkbox = null;
    target.textCampusDetails = null;
    target.llSingature = null;
  }
}
