/*
 * Binds the four views of AboutUsActivity into its fields and releases them again: bind looks up
 * each id in the given source and casts it to the field's type, and unbind clears the same four
 * fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AboutUsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every
    // field is set once bind returns.
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.ivAboutUs, "field 'ivAboutUs'");
    target.ivAboutUs = finder.castView(view, R.id.ivAboutUs, "field 'ivAboutUs'");
  }

  @Override
  public void unbind(T target) {
    target.versionName = null;
    target.tel = null;
    target.address = null;
    target.ivAboutUs = null;
  }
}
