/*
 * Wires the four views of a campus list row into a HotCampusViewHolder and releases them again.
 * bind looks up each id in the source row and stores the cast view in the matching holder field;
 * unbind nulls the same fields so the holder no longer keeps the views. It runs when
 * ButterKnife.bind is called on the holder.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HotCampusAdapter$HotCampusViewHolder$$ViewBinder<T extends HotCampusAdapter.HotCampusViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the row lacks the id, so
        // every id below must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.campusPhoto, "field 'campusPhoto'");
        target.campusPhoto = finder.castView(view, R.id.campusPhoto, "field 'campusPhoto'");
        view = finder.findRequiredView(source, R.id.campusStamp, "field 'campusStamp'");
        target.campusStamp = finder.castView(view, R.id.campusStamp, "field 'campusStamp'");
        view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
        target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
        view = finder.findRequiredView(source, R.id.campusAddress, "field 'campusAddress'");
        target.campusAddress = finder.castView(view, R.id.campusAddress, "field 'campusAddress'");
    }

    @Override
    public void unbind(T target) {
        target.campusPhoto = null;
        target.campusStamp = null;
        target.campusName = null;
        target.campusAddress = null;
    }
}
