/*
 * Finds the required container view in the bound source, casts it to LinearLayout and stores it on
 * the activity; unbind clears it.
 */
package com.renteto.parents.x.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class BonusMallWebActivity$$ViewBinder<T extends BonusMallWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    // initWebView adds the bridge web view into this container.
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
