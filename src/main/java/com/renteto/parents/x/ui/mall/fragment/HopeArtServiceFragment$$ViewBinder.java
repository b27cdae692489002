/*
 * Connects a HopeArtServiceFragment instance to its inflated layout. bind looks up six views by id
 * and casts each into the matching fragment field. It also attaches click forwarding for three
 * more ids. unbind clears those six fields again. The description string passed with each lookup
 * only labels the field or method in the error that a failed lookup reports.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.expandmenu.ExpandMenuView;

public class HopeArtServiceFragment$$ViewBinder<T extends HopeArtServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming the field if the id is absent, so every id used
    // here must exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.expandTabView, "field 'expandTabView'");
    target.expandTabView = finder.castView(view, R.id.expandTabView, "field 'expandTabView'");
    view = finder.findRequiredView(source, R.id.expandTabViewHidden, "field 'expandTabViewHidden'");
    target.expandTabViewHidden = finder.castView(view, R.id.expandTabViewHidden, "field 'expandTabViewHidden'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.fadingView, "field 'fadingView'");
    target.fadingView = finder.castView(view, R.id.fadingView, "field 'fadingView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The three clickable ids are not kept as fields. Each gets a debouncing listener that filters
    // rapid repeat taps and passes the tapped view to target.onClick, which switches on its id.
    view = finder.findRequiredView(source, R.id.timeTable, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.homeWork, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMessage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are nulled; the click listeners set in bind stay attached to their
    // views.
    target.expandTabView = null;
    target.expandTabViewHidden = null;
    target.mRecyclerView = null;
    target.scroller = null;
    target.fadingView = null;
    target.swipeToLoadLayout = null;
  }
}
