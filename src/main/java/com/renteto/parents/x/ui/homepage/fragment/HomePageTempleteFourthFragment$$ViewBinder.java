/*
 * Fills the fragment's bound fields from the inflated layout and wires its menu click. bind looks
 * up each required view by id in the source, casts it to the field's type and assigns it to the
 * target. ButterKnife's findRequiredView throws when an id is absent, and the quoted text names
 * the field in that error. unbind nulls the same seven fields so the fragment stops holding views
 * once they are released.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;

public class HomePageTempleteFourthFragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.HomePageTempleteFourthFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.city, "field 'city'");
        target.city = (TextView) finder.castView(view, R.id.city, "field 'city'");
        view = (View) finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
        // The field is typed as a plain View, so the found view is stored without a cast.
        target.coveringVercital = view;
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (AutoScrollViewPager) finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
        target.autoScrollDotsContainer = (LinearLayout) finder.castView(view, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
        // The description names both the field and the click method because this one lookup feeds
        // the field and the listener below.
        view = (View) finder.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClick'");
        target.menu = (ImageView) finder.castView(view, R.id.menu, "field 'menu'");
        // The debounced listener drops clicks that arrive right after one another before calling
        // onViewClick on the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
        target.featuredCategories = (FixedGridView) finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
        view = (View) finder.findRequiredView(source, R.id.tv_campus_name, "field 'tv_campus_name'");
        target.tv_campus_name = (TextView) finder.castView(view, R.id.tv_campus_name, "field 'tv_campus_name'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so any field added to bind needs a
        // matching line.
        target.city = null;
        target.coveringVercital = null;
        target.banner = null;
        target.autoScrollDotsContainer = null;
        target.menu = null;
        target.featuredCategories = null;
        target.tv_campus_name = null;
    }
}
