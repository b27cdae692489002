/*
 * Connects a HopeArtMineFragment to its inflated layout. bind looks up each view id in source
 * through the Finder and casts it into the matching field of target. It also attaches click
 * listeners that all forward to target.onClick, which switches on the view id. Two ids, tvMsg and
 * memberView, get only a listener and no field. bind has to run once the layout exists and before
 * the fields are read, and unbind later clears the fields bind set.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.ElsonMineTagView;
import com.coding.qzy.baselibrary.widget.CustomProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded to the fragment so the binder can assign its package-visible fields and call
 * onClick directly.
 */
public class HopeArtMineFragment$$ViewBinder<T extends HopeArtMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast or given a listener before the
    // next lookup replaces it.
    View view;
    // The quoted description names the field and method this view serves, for the failure message
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // DebouncingOnClickListener hands the tap to doClick and swallows rapid repeat taps, so a
    // double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
    target.tv_wait_pay = finder.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'");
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
    view = finder.findRequiredView(source, R.id.stuAge, "field 'stuAge'");
    target.stuAge = finder.castView(view, R.id.stuAge, "field 'stuAge'");
    view = finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.userPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.elsonTagView, "field 'elsonTagView'");
    target.elsonTagView = finder.castView(view, R.id.elsonTagView, "field 'elsonTagView'");
    view = finder.findRequiredView(source, R.id.membersInfo, "field 'membersInfo'");
    target.membersInfo = finder.castView(view, R.id.membersInfo, "field 'membersInfo'");
    view = finder.findRequiredView(source, R.id.jindu, "field 'jindu'");
    target.jindu = finder.castView(view, R.id.jindu, "field 'jindu'");
    view = finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.versionCode, "field 'versionCode'");
    // The id customProgressBar fills the differently named field mCustomProgressBar.
    view = finder.findRequiredView(source, R.id.customProgressBar, "field 'mCustomProgressBar'");
    target.mCustomProgressBar = finder.castView(view, R.id.customProgressBar, "field 'mCustomProgressBar'");
    // No field is kept for tvMsg; the view is looked up only to hang the click handler on it.
    view = finder.findRequiredView(source, R.id.tvMsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.memberView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields are cleared; the click listeners stay attached to their views and
    // still point at target.
    target.head = null;
    target.userName = null;
    target.tv_wait_pay = null;
    target.tv_wait_paid = null;
    target.stuAge = null;
    target.userPhone = null;
    target.elsonTagView = null;
    target.membersInfo = null;
    target.jindu = null;
    target.versionCode = null;
    target.mCustomProgressBar = null;
  }
}
