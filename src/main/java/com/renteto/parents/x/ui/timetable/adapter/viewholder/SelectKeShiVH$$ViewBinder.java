/*
 * Connects the single itemOneToOne text view of a SelectKeShiVH by id through ButterKnife's
 * Finder, failing with the quoted field name if the view is missing. unbind sets the field back to
 * null.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectKeShiVH$$ViewBinder<T extends SelectKeShiVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.itemOneToOne, "field 'itemOneToOne'");
        target.itemOneToOne = finder.castView(view, R.id.itemOneToOne, "field 'itemOneToOne'");
    }

    @Override
    public void unbind(T target) {
        target.itemOneToOne = null;
    }
}
