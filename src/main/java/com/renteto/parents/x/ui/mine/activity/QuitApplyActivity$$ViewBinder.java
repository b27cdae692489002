/*
 * Binds the two view fields of QuitApplyActivity from its layout and releases them again. bind
 * looks up each view by id and casts it into the target's field, and unbind nulls both fields so
 * the activity no longer holds its views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;

public class QuitApplyActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.QuitApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing, so a layout
    // without either id fails at bind time.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.stl_load_more = null;
  }
}
