/*
 * Binds the required RecyclerView with id swipe_target into HopeArtCityActivity.swipe_target,
 * failing at bind time if the layout lacks it, and nulls the field on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtCityActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.HopeArtCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
  }

  @Override
  public void unbind(T target) {
    target.swipe_target = null;
  }
}
