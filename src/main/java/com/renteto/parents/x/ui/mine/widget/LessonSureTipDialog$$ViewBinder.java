/*
 * Wires LessonSureTipDialog's two buttons. bind looks up the views with ids cancel and ok in the
 * source and stores them in the dialog's fields, failing if either id is absent. unbind clears
 * both fields so the dialog stops holding the views.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonSureTipDialog$$ViewBinder<T extends LessonSureTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.ok = null;
  }
}
