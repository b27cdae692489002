/*
 * Wires a SelectLeaveCourseActivity's recycler list, toolbar and empty-page fields to views from
 * its layout, and clears them again. bind looks up each view by id in the given source and casts
 * it to the field's type, and unbind nulls the same three fields so the target no longer holds
 * those views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class SelectLeaveCourseActivity$$ViewBinder<T extends SelectLeaveCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, so a layout
        // lacking any of these ids stops binding at that step; the quoted text names the field in
        // the failure message.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbarWrapper'");
        target.toolbarWrapper = finder.<ToolbarWrapper>castView(view, R.id.toolbar, "field 'toolbarWrapper'");
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = finder.<EmptyPageLayout>castView(view, R.id.emptyPage, "field 'emptyPage'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.toolbarWrapper = null;
        target.emptyPage = null;
    }
}
