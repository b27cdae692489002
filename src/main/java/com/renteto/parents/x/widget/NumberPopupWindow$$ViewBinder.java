/*
 * Stores the NumberPanel found by its required id in the popup's numberPanel field on bind, and
 * sets that field back to null on unbind.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class NumberPopupWindow$$ViewBinder<T extends NumberPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.numberPanel, "field 'numberPanel'");
    target.numberPanel = finder.castView(view, R.id.numberPanel, "field 'numberPanel'");
  }

  @Override public void unbind(T target) {
    target.numberPanel = null;
  }
}
