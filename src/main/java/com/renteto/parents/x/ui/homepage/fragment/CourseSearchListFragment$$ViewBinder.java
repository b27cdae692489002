/*
 * Binds the course search fragment's four view fields to views in the inflated layout, and unbind
 * clears them again. Each id is looked up with findRequiredView, which throws if the view is
 * missing, and castView turns it into the field's type. toApplyIntroduce is kept as a plain View,
 * so it needs no cast.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class CourseSearchListFragment$$ViewBinder<T extends CourseSearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
    target.toApplyIntroduce = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the fragment drop its view references once its view is gone.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
    target.toApplyIntroduce = null;
  }
}
