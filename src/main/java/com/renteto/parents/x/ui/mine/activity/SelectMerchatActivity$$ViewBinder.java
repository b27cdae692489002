/*
 * Binds a SelectMerchatActivity's merchantList field to the ListView with that id, failing when
 * the id is missing, and nulls the field again on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectMerchatActivity$$ViewBinder<T extends SelectMerchatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.merchantList, "field 'merchantList'");
        target.merchantList = finder.<ListView>castView(view, R.id.merchantList, "field 'merchantList'");
    }

    @Override
    public void unbind(T target) {
        target.merchantList = null;
    }
}
