/*
 * ButterKnife ViewBinder for SurePopupWindow. bind assigns cancel, ok, sureTitle, tipMessage and
 * divider from the source view. It also sends clicks on cancel and ok to the target's onClick
 * through DebouncingOnClickListener. unbind nulls the five fields but leaves the click listeners
 * on the views.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class SurePopupWindow$$ViewBinder<T extends SurePopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sureTitle, "field 'sureTitle'");
    target.sureTitle = finder.castView(view, R.id.sureTitle, "field 'sureTitle'");
    view = finder.findRequiredView(source, R.id.tipMessage, "field 'tipMessage'");
    target.tipMessage = finder.castView(view, R.id.tipMessage, "field 'tipMessage'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The field's type is View, so the found view is stored without castView.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.cancel = null;
    target.ok = null;
    target.sureTitle = null;
    target.tipMessage = null;
    target.divider = null;
  }
}
