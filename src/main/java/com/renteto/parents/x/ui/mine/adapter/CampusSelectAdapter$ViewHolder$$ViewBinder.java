/*
 * Binds the campus name and address views of CampusSelectAdapter.ViewHolder and clears them in
 * unbind. Each view is found by id, cast to TextView and stored in its field.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CampusSelectAdapter$ViewHolder$$ViewBinder<T extends CampusSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public CampusSelectAdapter$ViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Throws if either id is missing from the row or is not a TextView.
    view = (View)finder.findRequiredView(source, R.id.campusName, "field \'campusName\'");
    target.campusName = (TextView)finder.castView(view, R.id.campusName, "field \'campusName\'");
    view = (View)finder.findRequiredView(source, R.id.campusAddress, "field \'campusAddress\'");
    target.campusAddress = (TextView)finder.castView(view, R.id.campusAddress, "field \'campusAddress\'");
  }

  /**
   * Nulls both fields so the holder lets go of the row's views.
   */
  @Override
  public void unbind(T target) {
    target.campusName = null;
    target.campusAddress = null;
  }
}
