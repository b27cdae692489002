/*
 * Binds LessonAndCommentActivity's ScrollIndicatorView tabs, its ViewPager and its ToolbarWrapper
 * from the ids indicator, myChildWorkPager and toolbar, and clears all three on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class LessonAndCommentActivity$$ViewBinder<T extends LessonAndCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is missing, with the quoted field name in its message, and
    // castView casts each view to its field's type.
    view = finder.findRequiredView(source, R.id.indicator, "field \'indicator\'");
    target.indicator = finder.castView(view, R.id.indicator, "field \'indicator\'");
    view = finder.findRequiredView(source, R.id.myChildWorkPager, "field \'myChildWorkPager\'");
    target.myChildWorkPager = finder.castView(view, R.id.myChildWorkPager, "field \'myChildWorkPager\'");
    view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.myChildWorkPager = null;
    target.toolbar = null;
  }
}
