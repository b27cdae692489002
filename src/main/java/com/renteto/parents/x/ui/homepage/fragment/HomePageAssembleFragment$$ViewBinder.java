/*
 * Binds the home page fragment's swipe_target RecyclerView from the layout, throwing if the id is
 * missing, and nulls it again on unbind.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageAssembleFragment$$ViewBinder<T extends HomePageAssembleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
  }

  @Override
  public void unbind(T target) {
    target.swipe_target = null;
  }
}
