/*
 * Connects the home page fragment's fields to views in its layout by resource ID, and sends clicks
 * on the three shortcut rows to the fragment's onClick. bind resolves each ID with
 * findRequiredView, then converts the view to the field's declared type with castView. unbind
 * clears the same fields again. bind must run against an inflated layout before the fragment
 * touches any field, and unbind after the views are torn down, so the fragment keeps no reference
 * to a dead view hierarchy.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageTemplet006Fragment$$ViewBinder<T extends HomePageTemplet006Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * In ButterKnife, findRequiredView throws when the ID is not in the source, using the
   * description string in the message. A layout missing any of these IDs therefore fails here at
   * bind time instead of leaving a null field. Fields assigned before the failing ID stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // Field name and resource ID differ here: scroller is bound to swipe_target, and the
    // description string names the field so an error points to scroller.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // statusBarPlaceHolder is declared as plain View, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.marqueeCardView, "field 'marqueeCardView'");
    target.marqueeCardView = finder.castView(view, R.id.marqueeCardView, "field 'marqueeCardView'");
    view = finder.findRequiredView(source, R.id.img_01, "field 'img_01'");
    target.img_01 = finder.castView(view, R.id.img_01, "field 'img_01'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'img_02'");
    target.img_02 = finder.castView(view, R.id.img_02, "field 'img_02'");
    view = finder.findRequiredView(source, R.id.img_03, "field 'img_03'");
    target.img_03 = finder.castView(view, R.id.img_03, "field 'img_03'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv_01'");
    target.tv_01 = finder.castView(view, R.id.tv_01, "field 'tv_01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv_02'");
    target.tv_02 = finder.castView(view, R.id.tv_02, "field 'tv_02'");
    view = finder.findRequiredView(source, R.id.tv_03, "field 'tv_03'");
    target.tv_03 = finder.castView(view, R.id.tv_03, "field 'tv_03'");
    // The description names both the field and the onClick method, so a missing row ID is reported
    // as breaking the click binding too.
    view = finder.findRequiredView(source, R.id.linearLayout_01, "field 'linearLayout_01' and method 'onClick'");
    target.linearLayout_01 = finder.castView(view, R.id.linearLayout_01, "field 'linearLayout_01'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Same pattern as the first row. All three rows share one onClick, which tells them apart by
    // view ID.
    view = finder.findRequiredView(source, R.id.linearLayout_02, "field 'linearLayout_02' and method 'onClick'");
    target.linearLayout_02 = finder.castView(view, R.id.linearLayout_02, "field 'linearLayout_02'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_03, "field 'linearLayout_03' and method 'onClick'");
    target.linearLayout_03 = finder.castView(view, R.id.linearLayout_03, "field 'linearLayout_03'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned. The click listeners stay attached to the views
   * themselves; only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.featuredCategories = null;
    target.swipeToLoadLayout = null;
    target.scroller = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.searchIcon = null;
    target.searchContainer = null;
    target.convenientBanner = null;
    target.marqueeCardView = null;
    target.img_01 = null;
    target.img_02 = null;
    target.img_03 = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.linearLayout_01 = null;
    target.linearLayout_02 = null;
    target.linearLayout_03 = null;
  }
}
