/*
 * Binds the required view with id container into CommentSuccessWebActivity.container and nulls the
 * field on unbind. A layout without that id fails at bind time. This container is where the web
 * view is later added.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CommentSuccessWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.CommentSuccessWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
