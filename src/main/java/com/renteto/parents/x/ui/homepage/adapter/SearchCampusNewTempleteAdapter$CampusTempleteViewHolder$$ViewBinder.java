/*
 * Connects the six view fields of a SearchCampusNewTempleteAdapter.CampusTempleteViewHolder to
 * views in an inflated layout, and releases them. bind finds each view by its id through the
 * Finder and casts it to the field's type: image views for logo and excellentCampus, text views
 * for the rest. unbind nulls the same six fields, so adding or removing a @Bind field in the
 * holder means changing both methods here.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchCampusNewTempleteAdapter$CampusTempleteViewHolder$$ViewBinder<T extends SearchCampusNewTempleteAdapter.CampusTempleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field named in its message, so
    // widget_campus_templete must hold all six ids.
    view = (View) finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = (ImageView) finder.castView(view, R.id.logo, "field 'logo'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.browserCounter, "field 'browserCounter'");
    target.browserCounter = (TextView) finder.castView(view, R.id.browserCounter, "field 'browserCounter'");
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = (View) finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = (TextView) finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    view = (View) finder.findRequiredView(source, R.id.excellentCampus, "field 'excellentCampus'");
    target.excellentCampus = (ImageView) finder.castView(view, R.id.excellentCampus, "field 'excellentCampus'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound.
    target.logo = null;
    target.name = null;
    target.browserCounter = null;
    target.address = null;
    target.distanceCounter = null;
    target.excellentCampus = null;
  }
}
