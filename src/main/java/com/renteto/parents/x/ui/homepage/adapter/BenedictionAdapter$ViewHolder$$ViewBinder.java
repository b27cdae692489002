/*
 * Connects the four views of a benediction row to the fields of BenedictionAdapter.ViewHolder.
 * bind looks up each view by its resource id in the source and casts it to the field's type.
 * unbind sets the same four fields back to null, so the holder no longer points at the views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class BenedictionAdapter$ViewHolder$$ViewBinder<T extends BenedictionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // inflated layout. A layout edit that drops one of these ids therefore stops binding with an
    // error instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_benediction, "field 'img_benediction'");
    target.img_benediction = finder.castView(view, R.id.img_benediction, "field 'img_benediction'");
  }

  @Override public void unbind(T target) {
    target.tv_data = null;
    target.tv_title = null;
    target.tv_content = null;
    target.img_benediction = null;
  }
}
