/*
 * Ties the package fragment's query TextView to its field and click handler when ButterKnife binds
 * the fragment's view, and clears the field on unbind. findRequiredView fails with the quoted
 * description if the id is missing from the layout.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class CourseBenefitPackageFragment$$ViewBinder<T extends CourseBenefitPackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package' and method 'viewsOnClick'");
    target.tv_query_benefit_package = finder.castView(view, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package'");
    // Clicks go through a debouncing listener, so rapid repeat taps are suppressed before reaching
    // viewsOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_query_benefit_package = null;
  }
}
