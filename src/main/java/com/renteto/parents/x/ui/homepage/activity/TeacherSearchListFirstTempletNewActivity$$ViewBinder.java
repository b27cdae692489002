/*
 * Connects the teacher search activity's bound view fields to views in its layout. bind looks up
 * each id through the ButterKnife finder, casts the view to the field's type and stores it on the
 * target, and unbind sets the same nine fields back to null so the activity stops referencing
 * them. bind has to run before the activity reads any of these fields, because its onViewCreated
 * uses them at once.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class TeacherSearchListFirstTempletNewActivity$$ViewBinder<T extends TeacherSearchListFirstTempletNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so a
    // renamed or removed id shows up at bind time and not as a later null.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    // covering is declared as a plain View, so it is stored without a cast.
    target.covering = view;
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
    target.tvClassDate = finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
    view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
    target.filterGoodType = finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    view = finder.findRequiredView(source, R.id.errorPage, "field 'errorPage'");
    target.errorPage = finder.castView(view, R.id.errorPage, "field 'errorPage'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // These assignments match bind field for field: a new @Bind field in the activity needs a line
    // in both methods.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.covering = null;
    target.searchButton = null;
    target.search = null;
    target.tvClassDate = null;
    target.filterGoodType = null;
    target.errorPage = null;
    target.toolbar = null;
  }
}
