/*
 * Binds the four TextView fields of ElsonClassDetailsAdapter.ViewHolder. Each field is found by
 * its resource id in the source view and then cast to the field's type. findRequiredView fails
 * when an id is absent, and the quoted field name appears in the error. unbind clears the same
 * four fields.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ElsonClassDetailsAdapter$ViewHolder$$ViewBinder<T extends ElsonClassDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvClassOrder, "field 'tvClassOrder'");
    target.tvClassOrder = finder.castView(view, R.id.tvClassOrder, "field 'tvClassOrder'");
    view = finder.findRequiredView(source, R.id.tvClassTime, "field 'tvClassTime'");
    target.tvClassTime = finder.castView(view, R.id.tvClassTime, "field 'tvClassTime'");
    view = finder.findRequiredView(source, R.id.tvStatus2, "field 'tvStatus2'");
    target.tvStatus2 = finder.castView(view, R.id.tvStatus2, "field 'tvStatus2'");
    view = finder.findRequiredView(source, R.id.tvStatus1, "field 'tvStatus1'");
    target.tvStatus1 = finder.castView(view, R.id.tvStatus1, "field 'tvStatus1'");
  }

  /**
   * After this, the holder's fields are null, so bind must run again before the holder is used.
   */
  @Override public void unbind(T target) {
    target.tvClassOrder = null;
    target.tvClassTime = null;
    target.tvStatus2 = null;
    target.tvStatus1 = null;
  }
}
