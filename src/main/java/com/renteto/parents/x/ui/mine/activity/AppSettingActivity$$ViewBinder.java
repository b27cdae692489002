/*
 * Connects the settings screen's layout to AppSettingActivity. bind looks up each required view by
 * id from the given source and stores ten of them in the activity's fields. It gives thirteen
 * views a debounced click listener that passes the tapped view to the activity's single onClick,
 * which then branches on the view id. unbind clears the same ten fields and leaves the listeners
 * on the views. If an id is missing from the layout, findRequiredView fails and uses the
 * description string to name the field or method it could not bind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class AppSettingActivity$$ViewBinder<T extends AppSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup and before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onClick'");
    target.btExit = finder.castView(view, R.id.bt_exit, "field 'btExit'");
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession after
    // one is accepted, so a double tap does not open two screens or show a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diskCacheCounter, "field 'diskCacheCounter'");
    target.diskCacheCounter = finder.castView(view, R.id.diskCacheCounter, "field 'diskCacheCounter'");
    view = finder.findRequiredView(source, R.id.modifyPassword, "field 'modifyPassword' and method 'onClick'");
    // modifyPassword and divider are declared as plain View in the activity, so they are assigned
    // without castView.
    target.modifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.debugMode, "field 'debugMode' and method 'onClick'");
    target.debugMode = finder.castView(view, R.id.debugMode, "field 'debugMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webViewConfig, "field 'webViewConfig' and method 'onClick'");
    target.webViewConfig = finder.castView(view, R.id.webViewConfig, "field 'webViewConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.configPage, "field 'configPage' and method 'onClick'");
    target.configPage = finder.castView(view, R.id.configPage, "field 'configPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is toolbar but the field is toolbarWrapper; the activity later sets a tap
    // counter on its center title.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbarWrapper'");
    target.toolbarWrapper = finder.castView(view, R.id.toolbar, "field 'toolbarWrapper'");
    view = finder.findRequiredView(source, R.id.ixiaoSwitchMerchant, "field 'ixiaoSwitchMerchant' and method 'onClick'");
    target.ixiaoSwitchMerchant = finder.castView(view, R.id.ixiaoSwitchMerchant, "field 'ixiaoSwitchMerchant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last six views have only a click binding and no field, so unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serviceAgreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacyAgreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the activity's references to the ten bound views. The views keep their click listeners,
   * and those listeners still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.btExit = null;
    target.diskCacheCounter = null;
    target.modifyPassword = null;
    target.divider = null;
    target.debugMode = null;
    target.webViewConfig = null;
    target.configPage = null;
    target.toolbarWrapper = null;
    target.ixiaoSwitchMerchant = null;
    target.phone = null;
  }
}
