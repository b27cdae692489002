/*
 * Binds the fragment's view fields by looking up each required view by resource ID in the given
 * source. Each view is cast to its field's type and stored on the fragment, and unbind later
 * clears every one of those fields. The description strings name the field, so a failed lookup or
 * cast reports which one.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.banner.Banner;

public class HomePageTemplet008Fragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.HomePageTemplet008Fragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each ID is looked up with findRequiredView, which raises an error naming the field instead
     * of returning null when the layout lacks that ID. castView then casts the view to the field's
     * declared type, so a view of the wrong class also fails here rather than later.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.city, "field 'city'");
        target.city = finder.castView(view, R.id.city, "field 'city'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
        target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
        view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
        target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
        view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
        target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        // The ID swipe_target is stored in the field scroller, so the layout ID and the field name
        // differ on purpose.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
        target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
        // No cast is needed here because statusBarPlaceHolder is declared as a plain View.
        target.statusBarPlaceHolder = view;
        view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
        target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
        view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
        target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
        target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    }

    /**
     * Sets every field that bind filled back to null, so the fragment keeps no references to views
     * it no longer shows. This should cover the same thirteen fields as bind.
     */
    @Override
    public void unbind(T target) {
        target.city = null;
        target.search = null;
        target.homeMessage = null;
        target.homeMessageNum = null;
        target.featuredCategories = null;
        target.swipeToLoadLayout = null;
        target.scroller = null;
        target.toolbar = null;
        target.statusBarPlaceHolder = null;
        target.searchIcon = null;
        target.searchContainer = null;
        target.convenientBanner = null;
        target.viewFlipper = null;
    }
}
