/*
 * Copies the thirteen views that CampusDetailActivity's layout must contain into the activity's
 * package-visible fields. Each view is looked up by its resource id in source and cast to the
 * field's type. bind must run after the content view is set, and unbind clears the same fields, so
 * the two are used as a pair.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;

public class CampusDetailActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id or a view of the wrong type fails at once with an error
   * that quotes the description string, such as field 'tabs', rather than leaving a null field for
   * later code to trip over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and its value only matters between a find
    // and the cast or assignment after it.
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
    target.contents = (ViewPager) finder.castView(view, R.id.contents, "field 'contents'");
    view = finder.findRequiredView(source, R.id.campusDefaultBanner, "field 'campusDefaultBanner'");
    target.campusDefaultBanner = (ImageView) finder.castView(view, R.id.campusDefaultBanner, "field 'campusDefaultBanner'");
    view = finder.findRequiredView(source, R.id.campusBanner, "field 'campusBanner'");
    target.campusBanner = (AutoScrollViewPager) finder.castView(view, R.id.campusBanner, "field 'campusBanner'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = (TextView) finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.studentCounter, "field 'studentCounter'");
    target.studentCounter = (TextView) finder.castView(view, R.id.studentCounter, "field 'studentCounter'");
    view = finder.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'");
    target.pageIndicator = (TextView) finder.castView(view, R.id.pageIndicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'");
    target.navigationIcon = (ImageView) finder.castView(view, R.id.navigationIcon, "field 'navigationIcon'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = (ImageView) finder.castView(view, R.id.menu, "field 'menu'");
    // menuArea is typed as a plain View, so the found view is stored without castView and any view
    // type is accepted.
    view = finder.findRequiredView(source, R.id.menuArea, "field 'menuArea'");
    target.menuArea = view;
    view = finder.findRequiredView(source, R.id.appbarLayout, "field 'appbarLayout'");
    target.appbarLayout = (AppBarLayout) finder.castView(view, R.id.appbarLayout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
    // Like menuArea, toApplyIntroduce is only used for clicks, so it is stored as a plain View
    // with no cast.
    view = finder.findRequiredView(source, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
    target.toApplyIntroduce = view;
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the view tree once unbinding
   * has happened; the order does not matter since nothing is read back.
   */
  @Override public void unbind(T target) {
    target.tabs = null;
    target.contents = null;
    target.campusDefaultBanner = null;
    target.campusBanner = null;
    target.courseCounter = null;
    target.studentCounter = null;
    target.pageIndicator = null;
    target.navigationIcon = null;
    target.menu = null;
    target.menuArea = null;
    target.appbarLayout = null;
    target.search = null;
    target.toApplyIntroduce = null;
  }
}
