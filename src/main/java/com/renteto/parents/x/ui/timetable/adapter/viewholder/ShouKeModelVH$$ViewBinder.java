/*
 * Looks up the itemOneToOne text view of a ShouKeModelVH by id and casts it through ButterKnife's
 * Finder, naming the field in the failure if it is absent. unbind clears the field to null.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ShouKeModelVH$$ViewBinder<T extends ShouKeModelVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemOneToOne, "field 'itemOneToOne'");
    target.itemOneToOne = finder.castView(view, R.id.itemOneToOne, "field 'itemOneToOne'");
  }

  @Override
  public void unbind(T target) {
    target.itemOneToOne = null;
  }
}
