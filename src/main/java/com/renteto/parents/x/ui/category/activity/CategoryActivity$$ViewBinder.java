/*
 * Binds and releases the four views of CategoryActivity by resource id for ButterKnife: bind looks
 * each one up and casts it into the matching field, and unbind sets those fields to null.
 */
package com.renteto.parents.x.ui.category.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;

public class CategoryActivity$$ViewBinder<T extends CategoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView takes the view from source by id and castView converts it to the field's
   * type; the quoted field name labels the error when a view is missing or has another type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<ToolbarWrapper>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.level0Categories, "field 'level0Categories'");
    target.level0Categories = finder.<ListView>castView(view, R.id.level0Categories, "field 'level0Categories'");
    view = finder.findRequiredView(source, R.id.level1Categories, "field 'level1Categories'");
    target.level1Categories = finder.<ListView>castView(view, R.id.level1Categories, "field 'level1Categories'");
    view = finder.findRequiredView(source, R.id.level0Category, "field 'level0Category'");
    target.level0Category = finder.<TextView>castView(view, R.id.level0Category, "field 'level0Category'");
  }

  /**
   * Drops the view references so the target no longer holds them after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.level0Categories = null;
    target.level1Categories = null;
    target.level0Category = null;
  }
}
