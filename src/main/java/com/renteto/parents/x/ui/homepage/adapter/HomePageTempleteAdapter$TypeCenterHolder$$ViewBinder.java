/*
 * Binds the three views of a TypeCenterHolder: the group-buy container, the marquee layout and the
 * view flipper are looked up by id in the source view and cast to the holder's field types.
 * findRequiredView takes a field description that ButterKnife uses in its error when the id is
 * absent. unbind clears the same three fields to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageTempleteAdapter$TypeCenterHolder$$ViewBinder<T extends HomePageTempleteAdapter.TypeCenterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llGroupBuy, "field 'llGroupBuy'");
    target.llGroupBuy = finder.castView(view, R.id.llGroupBuy, "field 'llGroupBuy'");
    view = finder.findRequiredView(source, R.id.marqueeLayout, "field 'marqueeLayout'");
    target.marqueeLayout = finder.castView(view, R.id.marqueeLayout, "field 'marqueeLayout'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
  }

  @Override
  public void unbind(T target) {
    target.llGroupBuy = null;
    target.marqueeLayout = null;
    target.viewFlipper = null;
  }
}
