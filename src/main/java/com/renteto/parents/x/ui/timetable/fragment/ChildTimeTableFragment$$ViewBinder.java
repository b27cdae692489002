/*
 * Wires the fragment's empty-day tip and course list to the views in its layout, and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view finder, which throws with the
 * quoted field name in the message if the id is missing.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public  class ChildTimeTableFragment$$ViewBinder<T extends ChildTimeTableFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    target.noTimeTableTip = finder.castView(view, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  /**
   * Nulling the fields drops references to destroyed views, so later uses of them fail visibly
   * instead of touching stale views.
   */
  @Override public void unbind(T target) {
    target.noTimeTableTip = null;
    target.swipeTarget = null;
  }
}
