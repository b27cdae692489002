/*
 * Binds and releases the activity's inputBox field: bind looks up the required view by its id and
 * casts it to XEditText, and unbind clears the reference.
 */
package com.renteto.parents.x.student.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XEditText;

public class ChildSchoolsActivity$$ViewBinder<T extends ChildSchoolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = (XEditText) finder.castView(view, R.id.inputBox, "field 'inputBox'");
  }

  @Override public void unbind(T target) {
    target.inputBox = null;
  }
}
