/*
 * Binds the guide screen's pager and indicator views by resource id, failing at the first missing
 * or mistyped view, and unbind nulls both fields again.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class IndicatorActivity$$ViewBinder<T extends IndicatorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.indicatorPage, "field 'indicatorPage'");
        target.indicatorPage = finder.castView(view, R.id.indicatorPage, "field 'indicatorPage'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same two fields that bind set.
        target.indicatorPage = null;
        target.indicator = null;
    }
}
