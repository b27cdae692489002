/*
 * Looks up the indicator and pager views in MyEvaluationsActivity's layout, casts them to the
 * field types and assigns them; unbind clears both fields. Both ids are required, so a layout
 * lacking either one makes bind fail.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyEvaluationsActivity$$ViewBinder<T extends MyEvaluationsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
    target.myEvaluationsPager = finder.castView(view, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.myEvaluationsPager = null;
  }
}
