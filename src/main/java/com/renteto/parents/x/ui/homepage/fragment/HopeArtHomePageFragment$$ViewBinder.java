/*
 * Binds the home-page fragment's views and click handlers through ButterKnife. bind() looks up
 * each view by id in source and casts it into the matching field of target. For the two search
 * containers, the two class images and four entry views, it also installs a debounced listener
 * that forwards the click to target.onViewClick. unbind() clears the view fields again so the
 * fragment stops referencing them. bind must run once the layout exists, and unbind once the
 * fragment is done with its views.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.RoundImageView;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;

public class HopeArtHomePageFragment$$ViewBinder<T extends HopeArtHomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails with an exception
    // naming the quoted field or method when the id is absent from source, so every id listed here
    // must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.titleArea, "field 'titleArea'");
    target.titleArea = finder.castView(view, R.id.titleArea, "field 'titleArea'");
    // The scroller field is bound to the swipe_target id rather than to an id of its own name, so
    // renaming either side must keep the two paired.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // No cast is needed because statusBarPlaceHolder is declared as a plain View.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    target.autoScrollDotsContainer = finder.castView(view, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The description names both the field and the click method because this view serves as both,
    // so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.searchOutContainer, "field 'searchOutContainer' and method 'onViewClick'");
    target.searchOutContainer = finder.castView(view, R.id.searchOutContainer, "field 'searchOutContainer'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
    // passes the clicked view on, so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleAreaOut, "field 'titleAreaOut'");
    target.titleAreaOut = finder.castView(view, R.id.titleAreaOut, "field 'titleAreaOut'");
    view = finder.findRequiredView(source, R.id.searchHead, "field 'searchHead'");
    target.searchHead = finder.castView(view, R.id.searchHead, "field 'searchHead'");
    view = finder.findRequiredView(source, R.id.perennialClass, "field 'perennialClass' and method 'onViewClick'");
    target.perennialClass = finder.castView(view, R.id.perennialClass, "field 'perennialClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shortClass, "field 'shortClass' and method 'onViewClick'");
    target.shortClass = finder.castView(view, R.id.shortClass, "field 'shortClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer' and method 'onViewClick'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    // meishukaoji, bisaibaoming, yanxueying and tuijian get only a click listener and no field, so
    // unbind below has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.meishukaoji, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bisaibaoming, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yanxueying, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuijian, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled. Listeners set in bind stay on the views and keep a reference to
    // target through their anonymous classes for as long as those views live.
    target.city = null;
    target.titleArea = null;
    target.scroller = null;
    target.statusBarPlaceHolder = null;
    target.banner = null;
    target.autoScrollDotsContainer = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.searchOutContainer = null;
    target.titleAreaOut = null;
    target.searchHead = null;
    target.perennialClass = null;
    target.shortClass = null;
    target.searchContainer = null;
    target.menu = null;
  }
}
