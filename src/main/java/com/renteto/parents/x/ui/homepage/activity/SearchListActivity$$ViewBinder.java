/*
 * Connects each annotated view field of SearchListActivity to its view in the inflated layout, and
 * later drops those references. bind looks up every id through ButterKnife's Finder as a required
 * view, so a layout that lacks one of these ids fails during binding instead of leaving a null
 * field. It then casts each view to the field's declared type. unbind sets the same eighteen
 * fields back to null.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * Typed to SearchListActivity or a subclass, and placed in the same package, so it can assign the
 * activity's package-private fields directly.
 */
public class SearchListActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.SearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements finds the view by id and then
    // stores it. The quoted field name appears in the error if the view is missing or has the
    // wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
    target.filterGoodType = finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
    target.locationFilter = finder.castView(view, R.id.locationFilter, "field 'locationFilter'");
    view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    target.locationFilterHolder = finder.castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    view = finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'");
    target.categoryFilter = finder.castView(view, R.id.categoryFilter, "field 'categoryFilter'");
    view = finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    target.categoryFilterHolder = finder.castView(view, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    view = finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'");
    target.sortFilter = finder.castView(view, R.id.sortFilter, "field 'sortFilter'");
    view = finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    target.sortFilterHolder = finder.castView(view, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    view = finder.findRequiredView(source, R.id.otherFilter, "field 'otherFilter'");
    target.otherFilter = finder.castView(view, R.id.otherFilter, "field 'otherFilter'");
    view = finder.findRequiredView(source, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    target.otherFilterHolder = finder.castView(view, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.tabIndicator, "field 'tabIndicator'");
    target.tabIndicator = finder.castView(view, R.id.tabIndicator, "field 'tabIndicator'");
    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    // filterDivider is declared as a plain View, so the found view is assigned with no cast step;
    // covering below is handled the same way.
    target.filterDivider = view;
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    target.covering = view;
    view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
    target.tvClassDate = finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
    view = finder.findRequiredView(source, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
    target.nianJiFilterHolder = finder.castView(view, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
    view = finder.findRequiredView(source, R.id.nianjiFilter, "field 'nianjiFilter'");
    target.nianjiFilter = finder.castView(view, R.id.nianjiFilter, "field 'nianjiFilter'");
  }

  @Override
  public void unbind(T target) {
    target.search = null;
    target.searchButton = null;
    target.filterGoodType = null;
    target.locationFilter = null;
    target.locationFilterHolder = null;
    target.categoryFilter = null;
    target.categoryFilterHolder = null;
    target.sortFilter = null;
    target.sortFilterHolder = null;
    target.otherFilter = null;
    target.otherFilterHolder = null;
    target.container = null;
    target.tabIndicator = null;
    target.filterDivider = null;
    target.covering = null;
    target.tvClassDate = null;
    target.nianJiFilterHolder = null;
    target.nianjiFilter = null;
  }
}
