/*
 * Finds the teachers view by id through the Finder, casts it and stores it in the target's field.
 * If the id is missing, findRequiredView fails with the quoted field text.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectTeacherTempleteThirdFragment$$ViewBinder<T extends SelectTeacherTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teachers, "field 'teachers'");
    target.teachers = finder.castView(view, R.id.teachers, "field 'teachers'");
  }

  @Override
  public void unbind(T target) {
    target.teachers = null;
  }
}
