/*
 * Binds the childName TextView of a ChildViewHolder from its item view, and clears it on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ChildSelectAdapter$ChildViewHolder$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.ChildSelectAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the inflated layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
  }

  @Override public void unbind(T target) {
    target.childName = null;
  }
}
