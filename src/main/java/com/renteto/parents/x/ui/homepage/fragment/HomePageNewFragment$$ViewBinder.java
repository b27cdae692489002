/*
 * Connects the home page fragment's view fields to the views in its layout, and later clears them.
 * bind looks up each id through the supplied Finder, casts the view to the field's declared type
 * and stores it on the target. unbind sets the same nineteen fields to null. bind has to run once
 * the layout is inflated and before the fragment reads any of these fields. unbind runs when the
 * view is torn down, so the fragment stops holding views that no longer exist.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageNewFragment$$ViewBinder<T extends HomePageNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, and the quoted text names the
   * field in that error. So a layout without any one of these ids fails here, rather than leaving
   * a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup; each found view is copied into its field right
    // away, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.featuredGoods, "field 'featuredGoods'");
    target.featuredGoods = finder.castView(view, R.id.featuredGoods, "field 'featuredGoods'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The id and the field name differ here: the view with id swipe_target is stored in the field
    // scroller. The message quotes the field, not the id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // The field is declared as a plain View, so the found view is stored without the castView
    // step.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.llMultiple, "field 'llMultiple'");
    target.llMultiple = finder.castView(view, R.id.llMultiple, "field 'llMultiple'");
    view = finder.findRequiredView(source, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    target.ivQueryCourse = finder.castView(view, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    view = finder.findRequiredView(source, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    target.ivQueryCampus = finder.castView(view, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
    view = finder.findRequiredView(source, R.id.llGroupBuy, "field 'llGroupBuy'");
    target.llGroupBuy = finder.castView(view, R.id.llGroupBuy, "field 'llGroupBuy'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the fragment keeps no
   * references to the old view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.featuredCategories = null;
    target.featuredGoods = null;
    target.swipeToLoadLayout = null;
    target.scroller = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.searchIcon = null;
    target.searchContainer = null;
    target.convenientBanner = null;
    target.llMultiple = null;
    target.ivQueryCourse = null;
    target.ivQueryCampus = null;
    // These fields still point at the ViewStubs even after one of them has been inflated. Clearing
    // them here drops those references too.
    target.one = null;
    target.two = null;
    target.llGroupBuy = null;
  }
}
