/*
 * Finds the image pager and the page indicator text of a BranchCampusImageActivity by id, casts
 * each one to its field's type and stores it. findRequiredView throws if either id is missing from
 * the layout. unbind sets both fields back to null.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedViewPager;

public class BranchCampusImageActivity$$ViewBinder<T extends BranchCampusImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
  }
}
