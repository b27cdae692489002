/*
 * Connects the merchant and address text fields of an ExpandableChildTimeTableAdapter.VH holder to
 * the views of a child row by id, failing if either is missing, and clears both fields on unbind.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ExpandableChildTimeTableAdapter$VH$$ViewBinder<T extends ExpandableChildTimeTableAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merchant, "field 'merchant'");
    target.merchant = (TextView) finder.castView(view, R.id.merchant, "field 'merchant'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
  }

  @Override
  public void unbind(T target) {
    // After this, the holder's bind would hit null fields until its views are bound again.
    target.merchant = null;
    target.address = null;
  }
}
