/*
 * Binds the two views of SelectExamLevelAdapter.ViewHolder, couponDes and checkBox, from a level
 * row by id; ButterKnife's Finder fails if either is missing or has the wrong type. unbind sets
 * both fields back to null.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectExamLevelAdapter$ViewHolder$$ViewBinder<T extends SelectExamLevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.couponDes, "field 'couponDes'");
    target.couponDes = finder.castView(view, R.id.couponDes, "field 'couponDes'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    target.couponDes = null;
    target.checkBox = null;
  }
}
