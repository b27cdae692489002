/*
 * Wires the views of the course search fragment's layout into that fragment's fields, and clears
 * them again. bind looks up each id through the ButterKnife Finder on the given source and
 * requires it to exist. It casts each view to its field's declared type, except covering,
 * filterDivider and coveringVercital, which are stored as plain View. unbind sets the same fifteen
 * fields back to null so the fragment keeps no view references once its layout is gone. bind has
 * to run before any fragment code touches these fields.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * The bound T lets one binder fill the fragment or any subclass of it, since every field is
 * reached through target.
 */
public class CourseSearchFragment$$ViewBinder<T extends CourseSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in source, using the description string to
        // name the missing field, so a layout lacking any of these ids stops binding at that id.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        // castView converts the found view to the type of the field it is assigned to, so each
        // field's declared type decides the cast.
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
        view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
        target.locationFilterHolder = finder.castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");
        view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
        target.locationFilter = finder.castView(view, R.id.locationFilter, "field 'locationFilter'");
        view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
        // No cast is needed because the field is declared as View.
        target.covering = view;
        view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
        target.filterDivider = view;
        view = finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'");
        target.sortFilterHolder = finder.castView(view, R.id.sortFilterHolder, "field 'sortFilterHolder'");
        view = finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'");
        target.sortFilter = finder.castView(view, R.id.sortFilter, "field 'sortFilter'");
        view = finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'");
        target.categoryFilter = finder.castView(view, R.id.categoryFilter, "field 'categoryFilter'");
        view = finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
        target.categoryFilterHolder = finder.castView(view, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
        view = finder.findRequiredView(source, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
        target.nianJiFilterHolder = finder.castView(view, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
        view = finder.findRequiredView(source, R.id.nianjiFilter, "field 'nianjiFilter'");
        target.nianjiFilter = finder.castView(view, R.id.nianjiFilter, "field 'nianjiFilter'");
        view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
        target.coveringVercital = view;
    }

    @Override
    public void unbind(T target) {
        // Each field nulled here matches one assignment in bind, so a newly bound field must be
        // added to both methods.
        target.recycleView = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.emptyPage = null;
        target.locationFilterHolder = null;
        target.locationFilter = null;
        target.covering = null;
        target.filterDivider = null;
        target.sortFilterHolder = null;
        target.sortFilter = null;
        target.categoryFilter = null;
        target.categoryFilterHolder = null;
        target.nianJiFilterHolder = null;
        target.nianjiFilter = null;
        target.coveringVercital = null;
    }
}
