/*
 * Binds a TypeTopHolder to its layout by finding the banner and the featured-categories grid by
 * id, casting each to the holder's field type and assigning it. unbind sets both fields back to
 * null, so the holder no longer references those views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageTempleteAdapter$TypeTopHolder$$ViewBinder<T extends HomePageTempleteAdapter.TypeTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.featuredCategories = null;
  }
}
