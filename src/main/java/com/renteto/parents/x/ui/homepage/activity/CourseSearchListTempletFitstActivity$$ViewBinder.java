/*
 * Connects the activity's annotated view fields to the views of its inflated layout, and clears
 * them again. bind looks up each view id through the Finder, casts the view to the field's
 * declared type and assigns it. unbind sets every one of those same twenty-one fields back to
 * null. bind must run after the layout exists and before the activity touches any of these fields,
 * because the activity's setup code uses them directly without null checks.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class CourseSearchListTempletFitstActivity$$ViewBinder<T extends CourseSearchListTempletFitstActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes the
   * whole bind fail instead of leaving one field null. The quoted string names the field in that
   * failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds each found view only between the lookup and
    // the cast that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (FixedScrollView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.ivRrecommend, "field 'ivRrecommend'");
    target.ivRrecommend = (ImageView) finder.castView(view, R.id.ivRrecommend, "field 'ivRrecommend'");
    view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    target.locationFilterHolder = (LinearLayout) finder.castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
    target.locationFilter = (TextView) finder.castView(view, R.id.locationFilter, "field 'locationFilter'");
    // covering, filterDivider and coveringVercital are declared as plain View in the activity, so
    // they are assigned directly with no castView step.
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    target.covering = view;
    // filterDivider is the anchor that the activity's drop-down popups are shown under, so the
    // popups depend on this binding.
    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    target.filterDivider = view;
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = (EditText) finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (XEditText) finder.castView(view, R.id.search, "field 'search'");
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
    // The toolbar is bound like the rest, although the activity's code shown here never reads it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
    target.nianJiFilterHolder = (LinearLayout) finder.castView(view, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
    view = finder.findRequiredView(source, R.id.nianjiFilter, "field 'nianjiFilter'");
    target.nianjiFilter = (TextView) finder.castView(view, R.id.nianjiFilter, "field 'nianjiFilter'");
    view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
    target.coveringVercital = view;
  }

  /**
   * Clears exactly the fields that bind assigned, in any order, so the target no longer holds
   * these views. Touching a field after this point hits null.
   */
  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
    target.ivRrecommend = null;
    target.locationFilterHolder = null;
    target.locationFilter = null;
    target.covering = null;
    target.filterDivider = null;
    target.searchButton = null;
    target.search = null;
    target.sortFilterHolder = null;
    target.sortFilter = null;
    target.categoryFilter = null;
    target.tvClassDate = null;
    target.filterGoodType = null;
    target.categoryFilterHolder = null;
    target.toolbar = null;
    target.nianJiFilterHolder = null;
    target.nianjiFilter = null;
    target.coveringVercital = null;
  }
}
