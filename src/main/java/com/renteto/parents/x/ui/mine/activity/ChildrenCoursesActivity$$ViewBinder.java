/*
 * Binds four required views into the matching fields of ChildrenCoursesActivity by resource id:
 * the tab indicator, the course ViewPager, the pager container and the empty page. unbind nulls
 * all four. Each lookup goes through findRequiredView, so a layout missing one of these ids fails
 * during bind instead of leaving a null field. The message string names the field for that
 * failure.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ChildrenCoursesActivity$$ViewBinder<T extends ChildrenCoursesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.<ScrollIndicatorView>castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.childrenCourses, "field 'childrenCourses'");
    target.childrenCourses = finder.<ViewPager>castView(view, R.id.childrenCourses, "field 'childrenCourses'");
    view = finder.findRequiredView(source, R.id.childrenPager, "field 'childrenPager'");
    target.childrenPager = finder.<LinearLayout>castView(view, R.id.childrenPager, "field 'childrenPager'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.<EmptyPageLayout>castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.childrenCourses = null;
    target.childrenPager = null;
    target.emptyPage = null;
  }
}
