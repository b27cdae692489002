/*
 * Binds eleven views of the fragment's layout onto the matching fields of a
 * MineTempleteFourthFragment and clears them again. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on target. The two order-status text
 * views also get a click listener that forwards to target.onClick. unbind nulls exactly the fields
 * that bind set, so the target keeps no references to these views afterwards.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineTempleteFourthFragment$$ViewBinder<T extends MineTempleteFourthFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail at
   * once. The quoted description appears only in the error raised for a missing id or a view of
   * the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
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
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.userArea, "field 'userArea'");
    target.userArea = finder.castView(view, R.id.userArea, "field 'userArea'");
    // The description names both the field and the method because this view serves both: it fills
    // tv_wait_pay and also receives the click listener added below.
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
    target.tv_wait_pay = finder.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'");
    // The debouncing listener passes the clicked view to target.onClick, which tells tv_wait_pay
    // and tv_wait_paid apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The layout id functions differs from the field name functionListView; the description
    // reports the field name.
    view = finder.findRequiredView(source, R.id.functions, "field 'functionListView'");
    target.functionListView = finder.castView(view, R.id.functions, "field 'functionListView'");
  }

  /**
   * Leaves the listeners attached to the views themselves and only drops the target's references.
   */
  @Override
  public void unbind(T target) {
    target.head = null;
    target.visitorHead = null;
    target.login = null;
    target.register = null;
    target.visitorArea = null;
    target.userName = null;
    target.balance = null;
    target.userArea = null;
    target.tv_wait_pay = null;
    target.tv_wait_paid = null;
    target.functionListView = null;
  }
}
