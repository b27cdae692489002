/*
 * Finds the icon and name views for FunctionFourthViewHolder, failing if either id is absent, and
 * nulls both fields in unbind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class FunctionFourthViewHolder$$ViewBinder<T extends FunctionFourthViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.functionName, "field 'functionName'");
    target.functionName = finder.castView(view, R.id.functionName, "field 'functionName'");
    view = finder.findRequiredView(source, R.id.iv_function, "field 'iv_function'");
    target.iv_function = finder.castView(view, R.id.iv_function, "field 'iv_function'");
  }

  @Override
  public void unbind(T target) {
    target.functionName = null;
    target.iv_function = null;
  }
}
