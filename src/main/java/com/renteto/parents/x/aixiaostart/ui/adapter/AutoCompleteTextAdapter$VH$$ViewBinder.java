/*
 * Connects a row holder's phone text view and clear-phone image to views found by id in the given
 * source, and nulls both on unbind. Both are required, so a row layout missing either id fails
 * binding.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AutoCompleteTextAdapter$VH$$ViewBinder<T extends AutoCompleteTextAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.clearPhone, "field 'clearPhone'");
    target.clearPhone = finder.castView(view, R.id.clearPhone, "field 'clearPhone'");
  }

  @Override
  public void unbind(T target) {
    target.phone = null;
    target.clearPhone = null;
  }
}
