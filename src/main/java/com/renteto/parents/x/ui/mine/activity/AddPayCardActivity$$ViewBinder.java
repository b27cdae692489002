/*
 * Binds the card list and the add-card button of AddPayCardActivity into their fields, failing on
 * a missing id, and nulls both fields on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AddPayCardActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AddPayCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.addNewCard, "field 'addNewCard'");
    target.addNewCard = finder.castView(view, R.id.addNewCard, "field 'addNewCard'");
  }

  @Override
  public void unbind(T target) {
    target.cardView = null;
    target.addNewCard = null;
  }
}
