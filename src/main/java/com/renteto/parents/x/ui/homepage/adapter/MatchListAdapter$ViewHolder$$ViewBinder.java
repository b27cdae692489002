/*
 * Fills the five TextView fields of a match list row's view holder when the holder calls
 * ButterKnife.bind. Each id is looked up as a required view, which fails with an error naming the
 * field if the row layout lacks it, and is then cast to TextView. unbind sets the same five fields
 * back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MatchListAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.MatchListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.tvRequire, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.tvRequire, "field 'tvRequire'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    // Only the holder's references are cleared; the views themselves are left untouched.
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvCourseLocation = null;
    target.tvRequire = null;
    target.tvPrice = null;
  }
}
