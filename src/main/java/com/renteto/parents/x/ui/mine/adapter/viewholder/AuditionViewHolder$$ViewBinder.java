/*
 * Finds each view AuditionViewHolder needs in the item layout and stores it in the holder's
 * matching field, then clears those fields again in unbind. Binding goes through ButterKnife's
 * Finder: findRequiredView fails when the id is absent, and castView converts the found View to
 * the field's declared type, here TextView or FrameLayout.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AuditionViewHolder$$ViewBinder<T extends AuditionViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per source view, in the same order the fields are declared; a missing id stops
     * binding at that field with the quoted field name in the error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
        target.campus = finder.castView(view, R.id.campus, "field 'campus'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        view = finder.findRequiredView(source, R.id.cancelArea, "field 'cancelArea'");
        target.cancelArea = finder.castView(view, R.id.cancelArea, "field 'cancelArea'");
    }

    /**
     * Sets every bound field back to null so the holder stops referencing the item's views; bind
     * must run again before those fields are used.
     */
    @Override
    public void unbind(T target) {
        target.name = null;
        target.status = null;
        target.campus = null;
        target.address = null;
        target.date = null;
        target.cancel = null;
        target.cancelArea = null;
    }
}
