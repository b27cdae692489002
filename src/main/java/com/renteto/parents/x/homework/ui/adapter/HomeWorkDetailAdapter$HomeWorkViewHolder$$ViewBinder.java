/*
 * Fills a HomeWorkViewHolder's photo, play icon and duration views from its item view, and clears
 * them on unbind. The holder's constructor starts this through ButterKnife.bind. Each id must
 * exist in the item layout.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomeWorkDetailAdapter$HomeWorkViewHolder$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter.HomeWorkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivWorkPhoto, "field 'ivWorkPhoto'");
    target.ivWorkPhoto = finder.castView(view, R.id.ivWorkPhoto, "field 'ivWorkPhoto'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
    target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
  }

  /**
   * Nulls all three bound fields.
   */
  @Override public void unbind(T target) {
    target.ivWorkPhoto = null;
    target.ivPlay = null;
    target.tv_duration = null;
  }
}
