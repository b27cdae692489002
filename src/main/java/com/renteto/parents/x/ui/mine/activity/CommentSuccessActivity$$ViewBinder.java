/*
 * Wires CommentSuccessActivity's toolbar and textTelphone fields to the views with matching ids in
 * source, and clears both on unbind. Each lookup is required, so a layout missing either id fails
 * at bind time rather than leaving a null field.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;

public class CommentSuccessActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.CommentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (ToolbarWrapper) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.textTelphone, "field 'textTelphone'");
    target.textTelphone = (TextView) finder.castView(view, R.id.textTelphone, "field 'textTelphone'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.toolbar = null;
    target.textTelphone = null;
  }
}
