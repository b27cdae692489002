/*
 * Finds the holder's three views (the flow layout, title and jie) by id in the item layout and
 * stores each, cast to its field type, in the holder; unbind nulls the same three fields.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OneToOneTempleteAdapter$OtoTempleteViewHolder$$ViewBinder<T extends OneToOneTempleteAdapter.OtoTempleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing and names the field in its message.
    view = finder.findRequiredView(source, R.id.oFlowLayout, "field 'oFlowLayout'");
    target.oFlowLayout = finder.castView(view, R.id.oFlowLayout, "field 'oFlowLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = finder.castView(view, R.id.jie, "field 'jie'");
  }

  @Override
  public void unbind(T target) {
    target.oFlowLayout = null;
    target.title = null;
    target.jie = null;
  }
}
