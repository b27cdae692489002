/*
 * Binds the fragment's view fields to views in the inflated layout and clears them again. bind
 * looks up each resource id in the given source and assigns the result to the matching field.
 * Fields typed as plain View take the view as found; the others go through castView to their
 * declared type. The menu view also gets a click listener that forwards to the fragment's
 * onViewClick. unbind nulls every field that bind sets, so a field added to one method must be
 * added to the other.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class HomePageTempletefifthFragment$$ViewBinder<T extends HomePageTempletefifthFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing from the layout, so every view here is mandatory.
        view = finder.findRequiredView(source, R.id.city, "field 'city'");
        target.city = finder.castView(view, R.id.city, "field 'city'");
        view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
        // coveringVercital and statusBarPlaceHolder are declared as plain View, so no cast is
        // needed.
        target.coveringVercital = view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.titleArea, "field 'titleArea'");
        target.titleArea = finder.castView(view, R.id.titleArea, "field 'titleArea'");
        // The layout id swipe_target is bound to a field with a different name, scroller; the
        // description quotes the field name.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
        target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
        view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
        target.statusBarPlaceHolder = view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
        target.autoScrollDotsContainer = finder.castView(view, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
        view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
        target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.searchOutContainer, "field 'searchOutContainer'");
        target.searchOutContainer = finder.castView(view, R.id.searchOutContainer, "field 'searchOutContainer'");
        view = finder.findRequiredView(source, R.id.titleAreaOut, "field 'titleAreaOut'");
        target.titleAreaOut = finder.castView(view, R.id.titleAreaOut, "field 'titleAreaOut'");
        view = finder.findRequiredView(source, R.id.searchHead, "field 'searchHead'");
        target.searchHead = finder.castView(view, R.id.searchHead, "field 'searchHead'");
        view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
        target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
        view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
        target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
        // The description mentions both the field and the method because this one view is also
        // wired to onViewClick below.
        view = finder.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClick'");
        target.menu = finder.castView(view, R.id.menu, "field 'menu'");
        (view).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing base class ignores clicks that come in close behind one it has
            // already passed on.
            @Override public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
        target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listener set on menu in bind is not
        // removed here.
        target.city = null;
        target.coveringVercital = null;
        target.search = null;
        target.titleArea = null;
        target.scroller = null;
        target.statusBarPlaceHolder = null;
        target.banner = null;
        target.autoScrollDotsContainer = null;
        target.featuredCategories = null;
        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.searchOutContainer = null;
        target.titleAreaOut = null;
        target.searchHead = null;
        target.homeMessage = null;
        target.homeMessageNum = null;
        target.menu = null;
        target.searchContainer = null;
    }
}
