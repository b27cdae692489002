/*
 * Binds ProvinceSelectorActivity's provincesList field to the list view with that id. Binding
 * fails with the quoted description if the view is missing or of another type, and unbind clears
 * the field.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ProvinceSelectorActivity$$ViewBinder<T extends ProvinceSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.provincesList, "field 'provincesList'");
    target.provincesList = finder.castView(view, R.id.provincesList, "field 'provincesList'");
  }

  @Override
  public void unbind(T target) {
    target.provincesList = null;
  }
}
