/*
 * Butter Knife binder for a row holder in the string-list popup. It finds the required oto_title,
 * cast to TextView, and oto_right, kept as a plain View, then nulls both on unbind.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchOtoModelPopupWindow$VH$$ViewBinder<T extends SearchOtoModelPopupWindow.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oto_title, "field 'oto_title'");
    target.oto_title = finder.castView(view, R.id.oto_title, "field 'oto_title'");
    view = finder.findRequiredView(source, R.id.oto_right, "field 'oto_right'");
    target.oto_right = view;
  }

  @Override public void unbind(T target) {
    target.oto_title = null;
    target.oto_right = null;
  }
}
