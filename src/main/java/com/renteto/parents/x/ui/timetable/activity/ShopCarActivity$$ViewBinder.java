/*
 * Attaches a ShopCarActivity to its inflated layout and detaches it again. bind looks up 16 views
 * by resource id and casts each one to the type of the matching field on the target. It also
 * routes clicks on five of those views to the target's single onViewClick handler. unbind sets the
 * same 16 fields back to null. bind must run before the activity reads any bound field, and
 * nothing may read those fields after unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * The type bound T is ShopCarActivity, so bind can assign its package-visible fields directly.
 */
public class ShopCarActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, reusing one local view variable. The description string in
   * each call names the field, and the method too when there is one. ButterKnife puts that string
   * in the error it raises when a required id is absent or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so every field assigned in bind is
    // non-null once bind completes.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.tv_shop_car_edit, "field 'tv_shop_car_edit' and method 'onViewClick'");
    target.tv_shop_car_edit = finder.castView(view, R.id.tv_shop_car_edit, "field 'tv_shop_car_edit'");
    // A DebouncingOnClickListener drops a repeated tap that comes before the earlier one has been
    // dispatched, so a double tap reaches onViewClick once. Each of the five listeners passes the
    // clicked view through, and onViewClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // The select-all checkbox is bound both as a field, so the activity can set its checked state,
    // and as a click source, so the activity can react when the user taps it.
    view = finder.findRequiredView(source, R.id.id_cb_select_all, "field 'id_cb_select_all' and method 'onViewClick'");
    target.id_cb_select_all = finder.castView(view, R.id.id_cb_select_all, "field 'id_cb_select_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_delete_all, "field 'id_tv_delete_all' and method 'onViewClick'");
    target.id_tv_delete_all = finder.castView(view, R.id.id_tv_delete_all, "field 'id_tv_delete_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'");
    target.id_ll_normal_all_state = finder.castView(view, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'");
    view = finder.findRequiredView(source, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'");
    target.id_ll_editing_all_state = finder.castView(view, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'");
    // The checkout text view gets a click listener, but the summary views that follow it are only
    // bound as fields.
    view = finder.findRequiredView(source, R.id.id_tv_totalCount_jiesuan, "field 'id_tv_totalCount_jiesuan' and method 'onViewClick'");
    target.id_tv_totalCount_jiesuan = finder.castView(view, R.id.id_tv_totalCount_jiesuan, "field 'id_tv_totalCount_jiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_totalPrice, "field 'id_tv_totalPrice'");
    target.id_tv_totalPrice = finder.castView(view, R.id.id_tv_totalPrice, "field 'id_tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.id_rl_foot, "field 'id_rl_foot'");
    target.id_rl_foot = finder.castView(view, R.id.id_rl_foot, "field 'id_rl_foot'");
    view = finder.findRequiredView(source, R.id.id_rl_cart_is_empty, "field 'id_rl_cart_is_empty'");
    target.id_rl_cart_is_empty = finder.castView(view, R.id.id_rl_cart_is_empty, "field 'id_rl_cart_is_empty'");
    view = finder.findRequiredView(source, R.id.id_rl_normal_all_state, "field 'id_rl_normal_all_state'");
    target.id_rl_normal_all_state = finder.castView(view, R.id.id_rl_normal_all_state, "field 'id_rl_normal_all_state'");
    view = finder.findRequiredView(source, R.id.tv_course_select_count, "field 'tv_course_select_count'");
    target.tv_course_select_count = finder.castView(view, R.id.tv_course_select_count, "field 'tv_course_select_count'");
    view = finder.findRequiredView(source, R.id.tv_course_detail, "field 'tv_course_detail'");
    target.tv_course_detail = finder.castView(view, R.id.tv_course_detail, "field 'tv_course_detail'");
    view = finder.findRequiredView(source, R.id.tv_go_select, "field 'tv_go_select' and method 'onViewClick'");
    target.tv_go_select = finder.castView(view, R.id.tv_go_select, "field 'tv_go_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.swipe_target = null;
    target.tv_shop_car_edit = null;
    target.id_cb_select_all = null;
    target.id_tv_delete_all = null;
    target.id_ll_normal_all_state = null;
    target.id_ll_editing_all_state = null;
    target.id_tv_totalCount_jiesuan = null;
    target.id_tv_totalPrice = null;
    target.id_rl_foot = null;
    target.id_rl_cart_is_empty = null;
    target.id_rl_normal_all_state = null;
    target.tv_course_select_count = null;
    target.tv_course_detail = null;
    target.tv_go_select = null;
    target.emptyPage = null;
    target.stl_load_more = null;
  }
}
