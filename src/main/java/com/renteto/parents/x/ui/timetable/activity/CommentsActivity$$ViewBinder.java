/*
 * Connects the comments screen's tab indicator and pager fields to their layout views in bind,
 * both lookups required, and clears them in unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class CommentsActivity$$ViewBinder<T extends CommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.commentsPager, "field 'commentsPager'");
    target.commentsPager = finder.castView(view, R.id.commentsPager, "field 'commentsPager'");
  }

  /**
   * Clears both references so the views can be released with the screen.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.commentsPager = null;
  }
}
