/*
 * Connects each view field that the activity annotates with @Bind to its view in the layout, and
 * disconnects them again. bind looks up every resource id in source through the finder, then casts
 * the view to the field's declared type and stores it on the target. unbind sets the same 21
 * fields back to null. The activity calls bind through ButterKnife.bind(this) in onCreate, so the
 * layout must already contain every id listed here.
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

// Generated code from Butter Knife. Do not modify!
public class FullTimeSubOrderActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.FullTimeSubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and castView converts
   * the result to the field's type. Under Butter Knife's contract, a missing id or a view of the
   * wrong class fails the whole bind with an error naming the quoted field. The steps run in field
   * order, so the first failure stops the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on the target right after
    // it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
    target.tvSubOrder = (TextView) finder.castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
    view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
    target.realCost = (TextView) finder.castView(view, R.id.realCost, "field 'realCost'");
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.ll_sub_order_bottom = (RelativeLayout) finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = (RelativeLayout) finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'");
    target.iv_default = (ImageView) finder.castView(view, R.id.iv_default, "field 'iv_default'");
    view = finder.findRequiredView(source, R.id.iv_student_status, "field 'iv_student_status'");
    target.iv_student_status = (ImageView) finder.castView(view, R.id.iv_student_status, "field 'iv_student_status'");
    // This field's type comes from the circle-image-view library, so the view declared for
    // civ_head in the layout must be that class or the cast fails.
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
    target.civ_head = (CircleImageView) finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tv_relation'");
    target.tv_relation = (TextView) finder.castView(view, R.id.tv_relation, "field 'tv_relation'");
    view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
    target.courseName = (TextView) finder.castView(view, R.id.courseName, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.courseHour, "field 'courseHour'");
    target.courseHour = (TextView) finder.castView(view, R.id.courseHour, "field 'courseHour'");
    view = finder.findRequiredView(source, R.id.coursePrice, "field 'coursePrice'");
    target.coursePrice = (TextView) finder.castView(view, R.id.coursePrice, "field 'coursePrice'");
    view = finder.findRequiredView(source, R.id.extra_amount, "field 'extra_amount'");
    target.extra_amount = (TextView) finder.castView(view, R.id.extra_amount, "field 'extra_amount'");
    view = finder.findRequiredView(source, R.id.lodge_amount, "field 'lodge_amount'");
    target.lodge_amount = (TextView) finder.castView(view, R.id.lodge_amount, "field 'lodge_amount'");
    view = finder.findRequiredView(source, R.id.tuition_amount, "field 'tuition_amount'");
    target.tuition_amount = (TextView) finder.castView(view, R.id.tuition_amount, "field 'tuition_amount'");
    // The description string carries the Java field name rather than the id name, so an error
    // points at rlExtraAmount even though the id is rl_extra_amount.
    view = finder.findRequiredView(source, R.id.rl_extra_amount, "field 'rlExtraAmount'");
    target.rlExtraAmount = (RelativeLayout) finder.castView(view, R.id.rl_extra_amount, "field 'rlExtraAmount'");
    view = finder.findRequiredView(source, R.id.rl_lodge_amount, "field 'rlLodgeAmount'");
    target.rlLodgeAmount = (RelativeLayout) finder.castView(view, R.id.rl_lodge_amount, "field 'rlLodgeAmount'");
    view = finder.findRequiredView(source, R.id.rl_tuition_amount, "field 'rlTuitionAmount'");
    target.rlTuitionAmount = (RelativeLayout) finder.castView(view, R.id.rl_tuition_amount, "field 'rlTuitionAmount'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
    target.agreement = (TextView) finder.castView(view, R.id.agreement, "field 'agreement'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.llSingature, "field 'llSingature'");
    target.llSingature = (LinearLayout) finder.castView(view, R.id.llSingature, "field 'llSingature'");
  }

  /**
   * Clears exactly the fields that bind set, so the target keeps no view references after
   * unbinding. A field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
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
    target.extra_amount = null;
    target.lodge_amount = null;
    target.tuition_amount = null;
    target.rlExtraAmount = null;
    target.rlLodgeAmount = null;
    target.rlTuitionAmount = null;
    target.agreement = null;
    target.checkbox = null;
    target.llSingature = null;
  }
}
