/*
 * Binds the single carousel image field of a banner page holder to the pic_home view and clears it
 * on unbind. The lookup fails with an error naming field 'carousel' if the view is missing.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageBannerAdapter$CarouselViewHolder$$ViewBinder<T extends HomePageBannerAdapter.CarouselViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pic_home, "field 'carousel'");
        target.carousel = finder.castView(view, R.id.pic_home, "field 'carousel'");
    }

    @Override public void unbind(T target) {
        target.carousel = null;
    }
}
