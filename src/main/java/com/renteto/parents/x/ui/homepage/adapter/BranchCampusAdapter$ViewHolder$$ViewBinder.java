/*
 * Binds the index-letter view and the name view of a branch campus row to
 * BranchCampusAdapter.ViewHolder by resource id, and unbind sets both fields back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class BranchCampusAdapter$ViewHolder$$ViewBinder<T extends BranchCampusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id tv_index fills the field tvIndex; the quoted text only appears in the error raised
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvIndex = null;
    target.tvName = null;
  }
}
