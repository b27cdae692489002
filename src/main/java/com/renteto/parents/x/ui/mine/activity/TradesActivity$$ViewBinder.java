/*
 * Binds a TradesActivity's tradesList field to the ListView with that id, failing when the id is
 * absent, and nulls the field on unbind so the view is released.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class TradesActivity$$ViewBinder<T extends TradesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tradesList, "field 'tradesList'");
        target.tradesList = finder.<ListView>castView(view, R.id.tradesList, "field 'tradesList'");
    }

    @Override
    public void unbind(T target) {
        target.tradesList = null;
    }
}
