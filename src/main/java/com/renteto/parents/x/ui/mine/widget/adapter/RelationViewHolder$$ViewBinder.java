/*
 * Binds RelationViewHolder's relationName and relationChecker fields to the views with the same
 * ids in the source, casting each to its field type. unbind clears both fields so the holder no
 * longer references the views.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class RelationViewHolder$$ViewBinder<T extends RelationViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relationName, "field 'relationName'");
        target.relationName = finder.castView(view, R.id.relationName, "field 'relationName'");
        view = finder.findRequiredView(source, R.id.relationChecker, "field 'relationChecker'");
        target.relationChecker = finder.castView(view, R.id.relationChecker, "field 'relationChecker'");
    }

    @Override
    public void unbind(T target) {
        target.relationName = null;
        target.relationChecker = null;
    }
}
