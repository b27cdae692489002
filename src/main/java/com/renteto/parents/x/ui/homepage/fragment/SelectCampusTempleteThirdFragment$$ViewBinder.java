/*
 * Binds the campus RecyclerView of SelectCampusTempleteThirdFragment by id through ButterKnife,
 * failing if the view is missing, and clears the field again on unbind.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectCampusTempleteThirdFragment$$ViewBinder<T extends SelectCampusTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.castView(view, R.id.campus, "field 'campus'");
  }

  @Override
  public void unbind(T target) {
    target.campus = null;
  }
}
