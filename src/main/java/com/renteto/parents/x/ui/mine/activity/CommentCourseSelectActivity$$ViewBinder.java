/*
 * Binds the lvCourse field of a CommentCourseSelectActivity to the view with id lvCourse, failing
 * if that view is missing; unbind clears the reference.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CommentCourseSelectActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.CommentCourseSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvCourse, "field 'lvCourse'");
    target.lvCourse = finder.castView(view, R.id.lvCourse, "field 'lvCourse'");
  }

  @Override public void unbind(T target) {
    target.lvCourse = null;
  }
}
