/*
 * Fills the fragment's container field with the required view of that id, cast to LinearLayout, on
 * bind, and sets it back to null on unbind so the fragment keeps no view after teardown.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HomePageTempleteWebViewFragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.HomePageTempleteWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.<LinearLayout>castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
