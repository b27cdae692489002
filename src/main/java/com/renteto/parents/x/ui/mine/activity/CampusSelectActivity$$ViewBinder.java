/*
 * Looks up the required campusRecyclerView by id when binding and stores it in the activity's
 * field, then clears that field on unbind so the activity no longer references the view after
 * teardown.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampusSelectActivity$$ViewBinder<T extends CampusSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campusRecyclerView, "field 'campusRecyclerView'");
    target.campusRecyclerView = finder.<RecyclerView>castView(view, R.id.campusRecyclerView, "field 'campusRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.campusRecyclerView = null;
  }
}
