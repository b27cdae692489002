/*
 * Connects the selector row's views to its holder: bind finds the required checker and time views
 * by id and casts them into the matching fields, and unbind sets both fields back to null.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonTimeSelectorViewHolder$$ViewBinder<T extends LessonTimeSelectorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checker, "field 'checker'");
    target.checker = finder.castView(view, R.id.checker, "field 'checker'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.checker = null;
    target.time = null;
  }
}
