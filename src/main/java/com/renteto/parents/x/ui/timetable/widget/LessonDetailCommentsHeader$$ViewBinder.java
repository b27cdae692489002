/*
 * Binds the header's comment counter: bind finds the required view by id and casts it into the
 * target's commentCounter field, and unbind sets that field back to null.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonDetailCommentsHeader$$ViewBinder<T extends LessonDetailCommentsHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
    target.commentCounter = finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
  }

  @Override public void unbind(T target) {
    target.commentCounter = null;
  }
}
