/*
 * Wires PayOrderSuccessActivity's five view fields to their layout ids and sends clicks on
 * browserOrderDetail and comeBackMain to onViewClick through debouncing listeners. unbind sets the
 * five fields to null but leaves the click listeners on the views.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PayOrderSuccessActivity$$ViewBinder<T extends PayOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'");
      target.payCoins = (TextView) finder.castView(view, R.id.payCoins, "field 'payCoins'");
      // This view serves as both a field and a click source, which is why the description names
      // both.
      view = (View) finder.findRequiredView(source, R.id.browserOrderDetail, "field 'browserOrderDetail' and method 'onViewClick'");
      target.browserOrderDetail = (TextView) finder.castView(view, R.id.browserOrderDetail, "field 'browserOrderDetail'");
      // ButterKnife's DebouncingOnClickListener ignores further clicks for a short time after
      // handling one, so a fast double tap calls onViewClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
      view = (View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
      target.tvStatus = (TextView) finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
      view = (View) finder.findRequiredView(source, R.id.tvInHand, "field 'tvInHand'");
      target.tvInHand = (TextView) finder.castView(view, R.id.tvInHand, "field 'tvInHand'");
      view = (View) finder.findRequiredView(source, R.id.ivOrderStatus, "field 'ivOrderStatus'");
      target.ivOrderStatus = (ImageView) finder.castView(view, R.id.ivOrderStatus, "field 'ivOrderStatus'");
      // comeBackMain is bound for its click only and has no field, so unbind has nothing to clear
      // for it.
      view = (View) finder.findRequiredView(source, R.id.comeBackMain, "method 'onViewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    }

    /**
     * Only the fields are released here. The listeners set in bind stay attached to their views.
     */
    @Override public void unbind(T target) {
      target.payCoins = null;
      target.browserOrderDetail = null;
      target.tvStatus = null;
      target.tvInHand = null;
      target.ivOrderStatus = null;
    }
  }
