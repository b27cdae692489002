/*
 * Binds the single carousel ImageView of a banner page holder and releases it on unbind;
 * findRequiredView fails if the page layout lacks the carousel id.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AutoScrollViewPagerAdapter$CarouselViewHolder$$ViewBinder<T extends AutoScrollViewPagerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel, "field 'carousel'");
  }

  @Override
  public void unbind(T target) {
    target.carousel = null;
  }
}
