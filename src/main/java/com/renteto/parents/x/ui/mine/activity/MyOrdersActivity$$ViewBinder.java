/*
 * Binds and releases the four view fields of MyOrdersActivity. bind looks up each view by its
 * layout id in the source, casts it to the field's declared type and stores it on the target, and
 * unbind sets the same four fields back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class MyOrdersActivity$$ViewBinder<T extends MyOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, using the quoted description
    // to name the field. castView then converts the found view to the field's type, such as
    // EmptyPageLayout or ListView.
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.tabIndicator, "field 'tabIndicator'");
    target.tabIndicator = finder.castView(view, R.id.tabIndicator, "field 'tabIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views once it is unbound.
    target.emptyPage = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tabIndicator = null;
  }
}
