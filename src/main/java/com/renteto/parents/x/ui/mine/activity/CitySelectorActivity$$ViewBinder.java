/*
 * On bind, stores the required citiesList ListView from the layout in the activity's field; on
 * unbind, sets that field back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CitySelectorActivity$$ViewBinder<T extends CitySelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.citiesList, "field 'citiesList'");
    target.citiesList = finder.<ListView>castView(view, R.id.citiesList, "field 'citiesList'");
  }

  @Override
  public void unbind(T target) {
    target.citiesList = null;
  }
}
