/*
 * Binds the icon, name and red badge views of a home function cell to its ViewHolder fields and
 * clears them on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomeFunctionAdapter$ViewHolder$$ViewBinder<T extends HomeFunctionAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each id is looked up as a required view, failing with an error naming the quoted field if
     * absent, and then cast to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.red, "field 'red'");
        target.red = finder.castView(view, R.id.red, "field 'red'");
    }

    @Override public void unbind(T target) {
        target.icon = null;
        target.name = null;
        target.red = null;
    }
}
