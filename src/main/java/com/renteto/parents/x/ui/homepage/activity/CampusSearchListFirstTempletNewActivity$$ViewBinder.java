/*
 * Connects the activity's nine view fields to views found by id in the given source, and clears
 * them again on unbind. Each lookup uses findRequiredView, which fails with the quoted field
 * description if the id is missing from the layout. castView converts the found view to the
 * field's declared type before it is assigned. The activity reads these fields only after bind has
 * run.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampusSearchListFirstTempletNewActivity$$ViewBinder<T extends CampusSearchListFirstTempletNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup; each found view is assigned to its field before the
    // next lookup overwrites the holder.
    View view;
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    // covering is declared as a plain View, so it is assigned without a cast.
    target.covering = view;
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
    target.tvClassDate = finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
    view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
    target.filterGoodType = finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.errorPage, "field 'errorPage'");
    target.errorPage = finder.castView(view, R.id.errorPage, "field 'errorPage'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is set back to null here, so the target keeps no references to the
    // views after unbind; any later access sees null.
    target.covering = null;
    target.searchButton = null;
    target.search = null;
    target.tvClassDate = null;
    target.filterGoodType = null;
    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.errorPage = null;
  }
}
