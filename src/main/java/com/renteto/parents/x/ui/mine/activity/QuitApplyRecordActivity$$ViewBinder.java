/*
 * Binds the two view fields of QuitApplyRecordActivity by id and clears them on unbind. bind fills
 * the list view and the swipe layout before the activity registers its listeners on them, and
 * unbind nulls both fields so the torn-down activity no longer holds its views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;

public class QuitApplyRecordActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.QuitApplyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    // If the layout lacks either id, findRequiredView fails and reports which field it was
    // binding.
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.stl_load_more = null;
  }
}
