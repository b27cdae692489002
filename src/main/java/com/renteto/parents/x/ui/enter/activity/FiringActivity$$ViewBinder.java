/*
 * Looks up the welcomePage view by id in the given source and stores it on the target activity,
 * and unbind clears that field again.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class FiringActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.FiringActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.welcomePage, "field 'welcomePage'");
    target.welcomePage = finder.castView(view, R.id.welcomePage, "field 'welcomePage'");
  }

  @Override
  public void unbind(T target) {
    target.welcomePage = null;
  }
}
