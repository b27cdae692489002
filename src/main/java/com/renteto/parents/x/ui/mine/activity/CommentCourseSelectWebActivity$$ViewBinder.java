/*
 * Binds the container field of a CommentCourseSelectWebActivity to the view with id container,
 * failing if it is missing; unbind clears the field.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CommentCourseSelectWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.CommentCourseSelectWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
