/*
 * Fills OrderActionBar's actionLeft and actionRight fields from the views with those ids in the
 * source, failing when either is missing. unbind nulls both so the bar no longer holds the views.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderActionBar$$ViewBinder<T extends OrderActionBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionLeft, "field 'actionLeft'");
    target.actionLeft = finder.castView(view, R.id.actionLeft, "field 'actionLeft'");
    view = finder.findRequiredView(source, R.id.actionRight, "field 'actionRight'");
    target.actionRight = finder.castView(view, R.id.actionRight, "field 'actionRight'");
  }

  @Override public void unbind(T target) {
    target.actionLeft = null;
    target.actionRight = null;
  }
}
