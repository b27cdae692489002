/*
 * Binds ten views from the fragment's layout into the fragment's fields, and clears those fields
 * again. bind finds each required view by id in the source and casts it to the field's type. The
 * quoted field name is used in the error if a view is missing or has the wrong type. unbind sets
 * the same ten fields back to null.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageTempleteSecondFragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.HomePageTempleteSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.marqueeCardView, "field 'marqueeCardView'");
    target.marqueeCardView = finder.castView(view, R.id.marqueeCardView, "field 'marqueeCardView'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so the fragment keeps no view references after
    // unbinding; a field added to bind needs a matching line here.
    target.city = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.swipeToLoadLayout = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.convenientBanner = null;
    target.featuredCategories = null;
    target.marqueeCardView = null;
    target.viewFlipper = null;
  }
}
