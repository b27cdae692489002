/*
 * Connects the activity's annotated view fields to the inflated layout through ButterKnife. bind
 * looks up each id in source through the finder, which fails if the view is absent, casts it to
 * the field's declared type and assigns it on target. covering and filterDivider are plain View
 * fields, so they skip the cast. unbind sets the same eighteen fields back to null so the activity
 * stops holding the views; the quoted field names only label lookup and cast errors.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * Generic over T, so any subclass of the activity can use this binder; every field it touches is
 * assigned directly, so each must stay visible to this package.
 */
public class CampusSearchListFirstTempletActivity$$ViewBinder<T extends CampusSearchListFirstTempletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is consumed by the next assignment before
    // the following lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ivRrecommend, "field 'ivRrecommend'");
    target.ivRrecommend = (ImageView) finder.castView(view, R.id.ivRrecommend, "field 'ivRrecommend'");
    view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    target.locationFilterHolder = (LinearLayout) finder.castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
    target.locationFilter = (TextView) finder.castView(view, R.id.locationFilter, "field 'locationFilter'");
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    target.covering = view;
    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    target.filterDivider = view;
    view = finder.findRequiredView(source, R.id.otherFilter, "field 'otherFilter'");
    target.otherFilter = (TextView) finder.castView(view, R.id.otherFilter, "field 'otherFilter'");
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    // searchButton is cast to EditText to match its field type; a layout that gives this id
    // another view type fails at this cast, reported under the field name.
    target.searchButton = (EditText) finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    // search must be an XEditText in the layout, since the activity calls setHint and setText on
    // it and listens to its text changes.
    target.search = (XEditText) finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    target.otherFilterHolder = (LinearLayout) finder.castView(view, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    view = finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    target.sortFilterHolder = (LinearLayout) finder.castView(view, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    view = finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'");
    target.sortFilter = (TextView) finder.castView(view, R.id.sortFilter, "field 'sortFilter'");
    view = finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'");
    target.categoryFilter = (TextView) finder.castView(view, R.id.categoryFilter, "field 'categoryFilter'");
    view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
    target.tvClassDate = (TextView) finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
    view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
    target.filterGoodType = (XCDropDownListView) finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    view = finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    target.categoryFilterHolder = (LinearLayout) finder.castView(view, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    // The layout id swipe_target maps to the field swipeTarget; the error message names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (ListView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  /**
   * Must mirror bind field for field: a view added there needs a null here, or the target keeps a
   * reference to it after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivRrecommend = null;
    target.locationFilterHolder = null;
    target.locationFilter = null;
    target.covering = null;
    target.filterDivider = null;
    target.otherFilter = null;
    target.searchButton = null;
    target.search = null;
    target.otherFilterHolder = null;
    target.sortFilterHolder = null;
    target.sortFilter = null;
    target.categoryFilter = null;
    target.tvClassDate = null;
    target.filterGoodType = null;
    target.categoryFilterHolder = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
  }
}
