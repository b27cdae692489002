/*
 * Binds the activity's layout views to its fields when bind runs, and clears those fields again in
 * unbind. For each view id, bind looks the view up through the finder with findRequiredView, which
 * fails binding if the view is absent. It then casts the view to the field's type with castView
 * before assigning it. The back arrow also gets a click listener that forwards to the activity's
 * onViewClick. unbind nulls every field that bind assigned, so the activity stops holding view
 * references once it is unbound.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;

/**
 * T only has to extend OneToOneDetailsActivity, so the same binder serves subclasses of the
 * activity. bind takes the finder and source from ButterKnife and writes straight into the
 * target's package-visible fields.
 */
public class OneToOneDetailsActivity$$ViewBinder<T extends OneToOneDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and is used in the error message if the lookup or
    // cast fails, so it must match the field it describes.
    view = (View) finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
    target.iv_head_img = (ImageView) finder.castView(view, R.id.iv_head_img, "field 'iv_head_img'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.oFlowLayout, "field 'oFlowLayout'");
    target.oFlowLayout = (FlowLayout) finder.castView(view, R.id.oFlowLayout, "field 'oFlowLayout'");
    view = (View) finder.findRequiredView(source, R.id.goumai, "field 'goumai'");
    target.goumai = (TextView) finder.castView(view, R.id.goumai, "field 'goumai'");
    view = (View) finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = (TextView) finder.castView(view, R.id.jie, "field 'jie'");
    view = (View) finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.count, "field 'count'");
    view = (View) finder.findRequiredView(source, R.id.enter, "field 'enter'");
    target.enter = (TextView) finder.castView(view, R.id.enter, "field 'enter'");
    view = (View) finder.findRequiredView(source, R.id.showKeModel, "field 'showKeModel'");
    target.showKeModel = (RecyclerView) finder.castView(view, R.id.showKeModel, "field 'showKeModel'");
    view = (View) finder.findRequiredView(source, R.id.selectKeShi, "field 'selectKeShi'");
    target.selectKeShi = (RecyclerView) finder.castView(view, R.id.selectKeShi, "field 'selectKeShi'");
    view = (View) finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'");
    target.rl_head_menu = (RelativeLayout) finder.castView(view, R.id.rl_head_menu, "field 'rl_head_menu'");
    view = (View) finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'");
    target.sv_course_detail = (GradationScrollView) finder.castView(view, R.id.sv_course_detail, "field 'sv_course_detail'");
    // This description names both the field and the click method because the same view also
    // becomes a click target below.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // rapid taps on the back arrow reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // onViewClick switches on the view id and finishes the activity for the back arrow.
        target.onViewClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.zidingyi, "field 'zidingyi'");
    // The field is declared as a plain View, so no castView step is needed; the same holds for
    // left and right below.
    target.zidingyi = view;
    view = (View) finder.findRequiredView(source, R.id.jiajian, "field 'jiajian'");
    target.jiajian = (LinearLayout) finder.castView(view, R.id.jiajian, "field 'jiajian'");
    view = (View) finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = view;
    view = (View) finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = view;
    view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (EditText) finder.castView(view, R.id.num, "field 'num'");
    view = (View) finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
    target.tv_course_title = (TextView) finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
  }

  /**
   * Clears the same fields that bind assigned, in the same order, so the views can be collected
   * once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.iv_head_img = null;
    target.title = null;
    target.oFlowLayout = null;
    target.goumai = null;
    target.jie = null;
    target.count = null;
    target.enter = null;
    target.showKeModel = null;
    target.selectKeShi = null;
    target.rl_head_menu = null;
    target.sv_course_detail = null;
    target.iv_back = null;
    target.zidingyi = null;
    target.jiajian = null;
    target.left = null;
    target.right = null;
    target.num = null;
    target.bottom = null;
    target.tv_course_title = null;
  }
}
