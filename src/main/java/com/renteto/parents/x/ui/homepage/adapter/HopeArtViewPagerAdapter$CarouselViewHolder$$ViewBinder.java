/*
 * Binds the single carousel ImageView of CarouselViewHolder: bind finds the required view by id
 * and fails if it is missing or not an ImageView, and unbind clears the field again.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtViewPagerAdapter$CarouselViewHolder$$ViewBinder<T extends HopeArtViewPagerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
        target.carousel = (ImageView) finder.castView(view, R.id.carousel, "field 'carousel'");
    }

    @Override
    public void unbind(T target) {
        target.carousel = null;
    }

}
