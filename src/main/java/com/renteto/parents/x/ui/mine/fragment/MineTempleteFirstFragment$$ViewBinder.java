/*
 * Binds the views of MineTempleteFirstFragment's layout to its fields and sends clicks on the
 * order shortcuts to its onClick method. bind looks up each view by id in source, casts it to the
 * field's type and stores it on the target. It attaches a debounced click listener to four of the
 * order text views and to rl_all_order. unbind later clears the fields again.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * The type parameter lets the same binder fill the fields of the fragment or of any subclass of
 * it.
 */
public class MineTempleteFirstFragment$$ViewBinder<T extends com.renteto.parents.x.ui.mine.fragment.MineTempleteFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned to the next id.
    View view;
    // findRequiredView fails with this description when the id is missing from the inflated
    // layout, so every id bound here must exist in fragment_mine_templete_first.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    // castView casts to the declared field type, so a layout element of the wrong class fails
    // here, named by the same description.
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.visitorHead, "field 'visitorHead'");
    target.visitorHead = finder.castView(view, R.id.visitorHead, "field 'visitorHead'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view = finder.findRequiredView(source, R.id.visitorArea, "field 'visitorArea'");
    target.visitorArea = finder.castView(view, R.id.visitorArea, "field 'visitorArea'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userArea, "field 'userArea'");
    target.userArea = finder.castView(view, R.id.userArea, "field 'userArea'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mineBgColor, "field 'mineBgColor'");
    target.mineBgColor = finder.castView(view, R.id.mineBgColor, "field 'mineBgColor'");
    // The description names both the field and the method, since a missing view would break both
    // the assignment and the click routing.
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
    target.tv_wait_pay = finder.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'");
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so a fast double tap opens the orders screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which picks the order screen by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_paid, "field 'tv_wait_paid' and method 'onClick'");
    target.tv_wait_paid = finder.castView(view, R.id.tv_wait_paid, "field 'tv_wait_paid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'onClick'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    // rl_all_order has no field on the fragment and only gets a listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_all_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.head = null;
    target.visitorHead = null;
    target.login = null;
    target.register = null;
    target.visitorArea = null;
    target.userName = null;
    target.userArea = null;
    target.toolbar = null;
    target.mineBgColor = null;
    target.tv_wait_pay = null;
    target.tv_wait_paid = null;
    target.tv_evaluate = null;
    target.tv_cancle = null;
    target.featuredCategories = null;
  }
}
