/*
 * Binds the single RecyclerView field rvtype of a TypetypeHolder from the view with id
 * rv_homepageradapter_artist, and unbind clears it to null. The description string names the
 * field, not the id.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageTempleteAdapter$TypetypeHolder$$ViewBinder<T extends HomePageTempleteAdapter.TypetypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_homepageradapter_artist, "field 'rvtype'");
    target.rvtype = finder.castView(view, R.id.rv_homepageradapter_artist, "field 'rvtype'");
  }

  @Override
  public void unbind(T target) {
    target.rvtype = null;
  }
}
