/*
 * Binder for CategoryPopupWindow: bind finds R.id.rv_category in the source and casts it into
 * rv_category, failing with a message that names the field if the view is absent, and unbind
 * clears the field.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CategoryPopupWindow$$ViewBinder<T extends CategoryPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_category, "field 'rv_category'");
    target.rv_category = (RecyclerView) finder.castView(view, R.id.rv_category, "field 'rv_category'");
  }

  @Override
  public void unbind(T target) {
    target.rv_category = null;
  }
}
