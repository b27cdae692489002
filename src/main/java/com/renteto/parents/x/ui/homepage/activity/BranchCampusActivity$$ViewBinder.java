/*
 * Wires a BranchCampusActivity to its layout. bind finds the list and the side index bar by id,
 * casts each one and stores it in the target's fields, then puts a debounced click listener on the
 * search view that forwards to onViewClick. unbind clears the two fields but leaves the click
 * listener on the view.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.WaveSideBar;

public class BranchCampusActivity$$ViewBinder<T extends BranchCampusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.side_bar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.search, "method 'onViewClick'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on search calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipe_target = null;
    target.sideBar = null;
  }
}
