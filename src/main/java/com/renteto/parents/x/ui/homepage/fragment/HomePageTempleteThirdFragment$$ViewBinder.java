/*
 * Connects the home page fragment to its inflated layout. bind looks up 28 views by resource id in
 * the given source and stores each one in the matching field of the target. It also puts click
 * listeners on 8 of those views, and every listener forwards to the target's single onViewClick
 * handler. unbind sets the same 28 fields back to null, so the fragment no longer holds the views
 * once they are released. bind must run after the layout exists and before the fragment touches
 * any of these fields, and onViewClick then tells the clicked views apart by id.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * Typed on the fragment or any subclass, so this class can assign the target's package-private
 * view fields and call onViewClick directly from the same package.
 */
public class HomePageTempleteThirdFragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.HomePageTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description if the id is absent
   * from the layout. castView then converts the view to the declared field type and fails if the
   * layout holds an incompatible widget. A layout change that drops or retypes any of these ids
   * therefore breaks binding at runtime instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The listener goes on the raw view, not the typed field. The debouncing base class drops
      // further clicks on any debounced view until the current one has been handled, so
      // near-simultaneous taps do not both reach the handler.
      @Override
      public void doClick(
          View p0
      ) {
        // Every callback passes the clicked view through unchanged and the fragment chooses the
        // action from view.getId(), so a new clickable id needs a case there as well as a listener
        // here.
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // No cast is needed because the field is declared as a plain View.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.titlebarNormal, "field 'titlebarNormal'");
    target.titlebarNormal = finder.castView(view, R.id.titlebarNormal, "field 'titlebarNormal'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    // selectTeacher, selectCampus and their Hiden twins get identical listeners, so both rows of
    // tab buttons reach the same handler.
    view = finder.findRequiredView(source, R.id.selectTeacher, "field 'selectTeacher' and method 'onViewClick'");
    target.selectTeacher = finder.castView(view, R.id.selectTeacher, "field 'selectTeacher'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCampus, "field 'selectCampus' and method 'onViewClick'");
    target.selectCampus = finder.castView(view, R.id.selectCampus, "field 'selectCampus'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectTeacherHiden, "field 'selectTeacherHiden' and method 'onViewClick'");
    target.selectTeacherHiden = finder.castView(view, R.id.selectTeacherHiden, "field 'selectTeacherHiden'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCampusHiden, "field 'selectCampusHiden' and method 'onViewClick'");
    target.selectCampusHiden = finder.castView(view, R.id.selectCampusHiden, "field 'selectCampusHiden'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.courseActionLayout, "field 'courseActionLayout'");
    target.courseActionLayout = finder.castView(view, R.id.courseActionLayout, "field 'courseActionLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    // The three image tiles share the handler too; which function runs depends on the fun1 to fun3
    // values the fragment stored from the server list.
    view = finder.findRequiredView(source, R.id.courseClassify, "field 'courseClassify' and method 'onViewClick'");
    target.courseClassify = finder.castView(view, R.id.courseClassify, "field 'courseClassify'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otoCourse, "field 'otoCourse' and method 'onViewClick'");
    target.otoCourse = finder.castView(view, R.id.otoCourse, "field 'otoCourse'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rollingCourse, "field 'rollingCourse' and method 'onViewClick'");
    target.rollingCourse = finder.castView(view, R.id.rollingCourse, "field 'rollingCourse'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
    target.actionLayout = finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
    view = finder.findRequiredView(source, R.id.actionLayoutOut, "field 'actionLayoutOut'");
    target.actionLayoutOut = finder.castView(view, R.id.actionLayoutOut, "field 'actionLayoutOut'");
    view = finder.findRequiredView(source, R.id.actionLayoutContainer, "field 'actionLayoutContainer'");
    target.actionLayoutContainer = finder.castView(view, R.id.actionLayoutContainer, "field 'actionLayoutContainer'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.sloganView, "field 'sloganView'");
    target.sloganView = finder.castView(view, R.id.sloganView, "field 'sloganView'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    // marqueeLayout and homeMessage get no listener here; the fragment attaches its own throttled
    // click streams to them.
    view = finder.findRequiredView(source, R.id.marqueeLayout, "field 'marqueeLayout'");
    target.marqueeLayout = finder.castView(view, R.id.marqueeLayout, "field 'marqueeLayout'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. A field added to bind must also be
   * cleared here, or the fragment keeps a reference to a view from a released layout.
   */
  @Override
  public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.searchIcon = null;
    target.searchContainer = null;
    target.titlebarNormal = null;
    target.convenientBanner = null;
    target.selectTeacher = null;
    target.selectCampus = null;
    target.selectTeacherHiden = null;
    target.selectCampusHiden = null;
    target.courseActionLayout = null;
    target.swipe_target = null;
    target.courseClassify = null;
    target.otoCourse = null;
    target.rollingCourse = null;
    target.actionLayout = null;
    target.actionLayoutOut = null;
    target.actionLayoutContainer = null;
    target.swipeToLoadLayout = null;
    target.sloganView = null;
    target.viewFlipper = null;
    target.featuredCategories = null;
    target.marqueeLayout = null;
  }
}
