/*
 * Binds the required view with id container from the source into the target's container field,
 * throwing if it is absent, and clears that field on unbind.
 */
package com.renteto.parents.x.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class FrameWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.FrameWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
