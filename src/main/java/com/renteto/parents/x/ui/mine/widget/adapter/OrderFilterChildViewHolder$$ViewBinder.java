/*
 * Connects OrderFilterChildViewHolder's childName field to its view: bind looks up the required
 * view with id childName in the source and casts it into the field, and unbind sets the field back
 * to null.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderFilterChildViewHolder$$ViewBinder<T extends OrderFilterChildViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
        target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    }

    @Override
    public void unbind(T target) {
        target.childName = null;
    }
}
