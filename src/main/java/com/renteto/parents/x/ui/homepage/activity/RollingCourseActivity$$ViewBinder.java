/*
 * Binds the RollingCourseActivity's thirteen view fields for ButterKnife. bind looks up each view
 * by resource id in the given source and stores it on the target, cast to the field's type. unbind
 * sets the same thirteen fields back to null. The target fields must stay non-private so this
 * class, in the same package, can write them.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * The type bound T is RollingCourseActivity or a subclass, so each field it writes must exist with
 * a matching type on that class.
 */
public class RollingCourseActivity$$ViewBinder<T extends RollingCourseActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds the found view only until it is cast and
    // stored.
    View view;
    // findRequiredView fails the whole bind if the id is absent from the layout, and the quoted
    // field name goes into that error message.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    // castView checks the found view against the requested type, so a layout element of another
    // class makes bind fail here rather than later.
    target.swipeTarget = finder.<RecyclerView>castView(view, R.id.swipe_target, "field 'swipeTarget'");

    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");

    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.<EmptyPageLayout>castView(view, R.id.emptyPage, "field 'emptyPage'");

    view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    target.locationFilterHolder = finder.<LinearLayout>castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");

    view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
    target.locationFilter = finder.<TextView>castView(view, R.id.locationFilter, "field 'locationFilter'");

    // covering and filterDivider are plain View fields, so the found view is stored with no cast.
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    target.covering = view;

    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    target.filterDivider = view;

    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    // The layout element with id searchButton must be an EditText, or the cast fails.
    target.searchButton = finder.<EditText>castView(view, R.id.searchButton, "field 'searchButton'");

    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.<XEditText>castView(view, R.id.search, "field 'search'");

    view = finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'");
    target.categoryFilter = finder.<TextView>castView(view, R.id.categoryFilter, "field 'categoryFilter'");

    view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
    target.tvClassDate = finder.<TextView>castView(view, R.id.tvClassDate, "field 'tvClassDate'");

    view = finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    target.categoryFilterHolder = finder.<LinearLayout>castView(view, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");

    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears exactly the fields bind set, so the activity stops holding references to its views once
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
    target.locationFilterHolder = null;
    target.locationFilter = null;
    target.covering = null;
    target.filterDivider = null;
    target.searchButton = null;
    target.search = null;
    target.categoryFilter = null;
    target.tvClassDate = null;
    target.categoryFilterHolder = null;
    target.toolbar = null;
  }
}
