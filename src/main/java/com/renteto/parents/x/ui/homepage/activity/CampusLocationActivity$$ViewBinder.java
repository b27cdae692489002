/*
 * ButterKnife binder generated for CampusLocationActivity: bind looks up the R.id.map view in the
 * source and casts it into the map field, and unbind clears that field again.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.renteto.parents.x.R;

public class CampusLocationActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup, so a layout without R.id.map fails at bind time instead of leaving map
    // null.
    view = (View) finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = (MapView) finder.castView(view, R.id.map, "field 'map'");
  }

  @Override public void unbind(T target) {
    target.map = null;
  }
}
