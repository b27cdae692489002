/*
 * Binds six views of ArtCommentActivity by resource id into its package-visible fields, and clears
 * them again. bind looks up each id in the source through ButterKnife's Finder, then casts the
 * view to the field's declared type. unbind sets the same six fields to null, so the activity
 * keeps no references to its views afterwards.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;

public class ArtCommentActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.ArtCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id.
    // castView reports the same description when the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.saveView, "field 'saveView'");
    target.saveView = finder.castView(view, R.id.saveView, "field 'saveView'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so a field added to bind must also be cleared here.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.banner = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.saveView = null;
  }
}
