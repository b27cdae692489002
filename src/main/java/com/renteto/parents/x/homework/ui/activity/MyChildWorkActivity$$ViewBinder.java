/*
 * Looks up the four views of MyChildWorkActivity by resource id in the given source, assigns them
 * to the activity's package-visible fields, and clears those fields again on unbind. Each lookup
 * goes through findRequiredView and then castView, so an absent id or a view of the wrong type
 * fails during bind with the quoted field name in the message.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyChildWorkActivity$$ViewBinder<T extends MyChildWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    target.myChildWorkPager = finder.castView(view, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvRightButton, "field 'tvRightButton'");
    target.tvRightButton = finder.castView(view, R.id.tvRightButton, "field 'tvRightButton'");
  }

  /**
   * Drops all four view references, so the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.myChildWorkPager = null;
    target.ivBack = null;
    target.tvRightButton = null;
  }
}
