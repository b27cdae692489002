/*
 * Wires MyAuditionsActivity's tab strip and pager through ButterKnife. bind finds the indicator
 * and myEvaluationsPager views in the source and casts each into the matching field, and unbind
 * nulls both.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyAuditionsActivity$$ViewBinder<T extends MyAuditionsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required, so a layout missing either id makes binding fail rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
        target.myEvaluationsPager = finder.castView(view, R.id.myEvaluationsPager, "field 'myEvaluationsPager'");
    }

    @Override
    public void unbind(final T target) {
        target.indicator = null;
        target.myEvaluationsPager = null;
    }
}
