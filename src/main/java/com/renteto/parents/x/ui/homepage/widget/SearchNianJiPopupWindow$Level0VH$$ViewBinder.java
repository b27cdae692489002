/*
 * Butter Knife binder for the left-column grade row holder. It finds three required views in the
 * row, casts only levelText to TextView, keeps leftZ and levelLayout as plain Views, and nulls all
 * three on unbind.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchNianJiPopupWindow$Level0VH$$ViewBinder<T extends SearchNianJiPopupWindow.Level0VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.levelText, "field 'levelText'");
    target.levelText = finder.castView(view, R.id.levelText, "field 'levelText'");
    view = finder.findRequiredView(source, R.id.leftZ, "field 'leftZ'");
    target.leftZ = view;
    view = finder.findRequiredView(source, R.id.levelLayout, "field 'levelLayout'");
    target.levelLayout = view;
  }

  @Override public void unbind(T target) {
    target.levelText = null;
    target.leftZ = null;
    target.levelLayout = null;
  }
}
