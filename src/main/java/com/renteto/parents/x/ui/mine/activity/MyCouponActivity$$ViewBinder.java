/*
 * Connects MyCouponActivity's annotated fields to the views in its layout and sends clicks on the
 * edit and delete buttons to the activity's onClick. bind looks up each id in source, casts the
 * view to the field's type and stores it on target; unbind undoes only the field assignments.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes bind fail with the quoted description in its
    // message.
    view = finder.findRequiredView(source, R.id.recycleViewWork, "field 'recycleViewWork'");
    target.recycleViewWork = finder.castView(view, R.id.recycleViewWork, "field 'recycleViewWork'");
    // The homeworkPhoto id fills the field named recyclerView.
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.realToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.realToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_editor, "field 'mBtnEditor' and method 'onClick'");
    target.mBtnEditor = finder.castView(view, R.id.btn_editor, "field 'mBtnEditor'");
    // The debouncing listener ignores rapid repeat clicks. Both buttons reach the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOthers, "field 'tvOthers'");
    target.tvOthers = finder.castView(view, R.id.tvOthers, "field 'tvOthers'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the buttons.
    target.recycleViewWork = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.mBtnEditor = null;
    target.mBtnDelete = null;
    target.tvOthers = null;
  }
}
