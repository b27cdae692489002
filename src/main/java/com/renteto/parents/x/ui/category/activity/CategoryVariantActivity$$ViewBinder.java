/*
 * Binds the RecyclerView rv_category of CategoryVariantActivity by id on bind and clears the field
 * on unbind.
 */
package com.renteto.parents.x.ui.category.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CategoryVariantActivity$$ViewBinder<T extends CategoryVariantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if no view with this id exists.
    view = finder.findRequiredView(source, R.id.rv_category, "field 'rv_category'");
    target.rv_category = finder.<RecyclerView>castView(view, R.id.rv_category, "field 'rv_category'");
  }

  @Override
  public void unbind(T target) {
    target.rv_category = null;
  }
}
