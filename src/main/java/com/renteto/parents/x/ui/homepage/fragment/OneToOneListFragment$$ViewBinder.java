/*
 * Binds the fragment's list, swipe-to-load container and empty page fields to views looked up by
 * id in the given source, and clears those fields again on unbind. The description strings name
 * each field, so that a missing or wrongly typed view can be reported by name; bind has to run
 * before the fragment uses any of the three fields.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class OneToOneListFragment$$ViewBinder<T extends OneToOneListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment let go of the old view hierarchy once it is
        // unbound, so later access needs a fresh bind.
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.emptyPage = null;
    }
}
