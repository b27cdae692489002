/*
 * Connects the views in CampusSearchActivity's layout to its package-visible fields, and clears
 * them on unbind. bind looks up each id in the given source through ButterKnife's Finder and
 * stores the result on the target. unbind sets the same sixteen fields back to null. Both lists
 * must match the activity's @Bind fields, so a field that is added or renamed there needs a
 * matching pair of lines here.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampusSearchActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.CampusSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // source, so every id listed here must exist in the inflated layout. castView then converts
    // the View to the field's declared type, for example XEditText for search and EditText for
    // searchButton.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.sortByDate, "field 'sortByDate'");
    target.sortByDate = finder.castView(view, R.id.sortByDate, "field 'sortByDate'");
    view = finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'");
    target.sortFilter = finder.castView(view, R.id.sortFilter, "field 'sortFilter'");
    view = finder.findRequiredView(source, R.id.sortByBrowseCounter, "field 'sortByBrowseCounter'");
    target.sortByBrowseCounter = finder.castView(view, R.id.sortByBrowseCounter, "field 'sortByBrowseCounter'");
    view = finder.findRequiredView(source, R.id.sortByBrowseCounterHolder, "field 'sortByBrowseCounterHolder'");
    target.sortByBrowseCounterHolder = finder.castView(view, R.id.sortByBrowseCounterHolder, "field 'sortByBrowseCounterHolder'");
    view = finder.findRequiredView(source, R.id.sortByClassDate, "field 'sortByClassDate'");
    target.sortByClassDate = finder.castView(view, R.id.sortByClassDate, "field 'sortByClassDate'");
    view = finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    target.sortFilterHolder = finder.castView(view, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    view = finder.findRequiredView(source, R.id.sortByPrice, "field 'sortByPrice'");
    target.sortByPrice = finder.castView(view, R.id.sortByPrice, "field 'sortByPrice'");
    view = finder.findRequiredView(source, R.id.sortByPriceHolder, "field 'sortByPriceHolder'");
    target.sortByPriceHolder = finder.castView(view, R.id.sortByPriceHolder, "field 'sortByPriceHolder'");
    view = finder.findRequiredView(source, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    target.otherFilterHolder = finder.castView(view, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    view = finder.findRequiredView(source, R.id.otherFilter, "field 'otherFilter'");
    target.otherFilter = finder.castView(view, R.id.otherFilter, "field 'otherFilter'");
    view = finder.findRequiredView(source, R.id.courseFilterBar, "field 'courseFilterBar'");
    target.courseFilterBar = finder.castView(view, R.id.courseFilterBar, "field 'courseFilterBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // filterDivider and covering are declared as plain View, so the found view is assigned
    // directly without a cast.
    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    target.filterDivider = view;
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    target.covering = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to the layout's views. These fields
    // must not be used again until bind runs.
    target.search = null;
    target.searchButton = null;
    target.sortByDate = null;
    target.sortFilter = null;
    target.sortByBrowseCounter = null;
    target.sortByBrowseCounterHolder = null;
    target.sortByClassDate = null;
    target.sortFilterHolder = null;
    target.sortByPrice = null;
    target.sortByPriceHolder = null;
    target.otherFilterHolder = null;
    target.otherFilter = null;
    target.courseFilterBar = null;
    target.container = null;
    target.filterDivider = null;
    target.covering = null;
  }
}
