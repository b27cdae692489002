/*
 * Connects SearchCampusTempleteVH's five view fields to the campus row layout, as a ButterKnife
 * ViewBinder reached through ButterKnife.bind in the holder's constructor. bind looks up each
 * required view by id, casts it to the field's declared type and assigns it. unbind sets the same
 * five fields back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchCampusTempleteVH$$ViewBinder<T extends SearchCampusTempleteVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, with the quoted field
        // name in its message, so no field is left null after bind.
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
    }

    @Override
    public void unbind(T target) {
        target.logo = null;
        target.name = null;
        target.browserCounter = null;
        target.address = null;
        target.distanceCounter = null;
    }
}
