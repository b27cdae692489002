/*
 * Binds HopeArtBenedictionActivity's RecyclerView and SwipeToLoadLayout from the ids swipe_target
 * and swipeToLoadLayout, and sets both to null on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;

public class HopeArtBenedictionActivity$$ViewBinder<T extends HopeArtBenedictionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, and the quoted field name labels that
    // failure; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.swipe_target, "field \'swipeTarget\'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field \'swipeTarget\'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field \'swipeToLoadLayout\'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field \'swipeToLoadLayout\'");
  }

  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
