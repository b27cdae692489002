/*
 * Binds the six views the course collection screen marks with @Bind: the indicator, the pager, the
 * toolbar, both search inputs and the covering overlay. Each is looked up as a required view and
 * cast to its field's type. Unbind nulls the same six fields, so the activity keeps no view
 * references after unbinding.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XEditText;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class CourseCollectionActivity$$ViewBinder<T extends CourseCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids fails binding
        // immediately, and the quoted field name appears in the error.
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = (ScrollIndicatorView) finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.myChildWorkPager, "field 'myChildWorkPager'");
        target.myChildWorkPager = (ViewPager) finder.castView(view, R.id.myChildWorkPager, "field 'myChildWorkPager'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
        target.searchButton = (EditText) finder.castView(view, R.id.searchButton, "field 'searchButton'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (XEditText) finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
        // The overlay field is a plain View, so no cast is needed.
        target.coveringVercital = view;
    }

    /**
     * Must clear every field that bind sets; a new bound field needs a line in both methods.
     */
    @Override
    public void unbind(T target) {
        target.indicator = null;
        target.myChildWorkPager = null;
        target.toolbar = null;
        target.searchButton = null;
        target.search = null;
        target.coveringVercital = null;
    }
}
