/*
 * Connects the views of a campus list row to the matching ServiceCampusVH fields and releases them
 * again. bind looks up each required view by its ID in the source, casts it to the field's
 * declared type and stores it; unbind clears the same fields so the holder no longer references
 * its views. The fields are package-private, so this binder has to stay in the holder's package.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ServiceCampusVH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.adapter.viewholder.ServiceCampusVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the layout, and the quoted field description
    // is what ButterKnife puts in that error message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.starLevelBar = null;
    target.address = null;
    target.distanceCounter = null;
    target.callPhone = null;
    target.infoArea = null;
  }
}
