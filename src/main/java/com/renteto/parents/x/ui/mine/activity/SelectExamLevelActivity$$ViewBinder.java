/*
 * Binds the RecyclerView field of SelectExamLevelActivity by id, and nulls it on unbind so the
 * activity does not keep its view after it is destroyed.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectExamLevelActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.SelectExamLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // findRequiredView fails, naming the field, if the layout has no recyclerView id.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
