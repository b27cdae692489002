/*
 * Looks up the four views the mall fragment uses in the bound source and stores each in its field,
 * casting the web view, toolbar and error page to their declared types; unbind clears the same
 * four fields.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mall.widget.ReleaseWebView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = view;
    view = (View) finder.findRequiredView(source, R.id.webClient, "field 'webClient'");
    // findRequiredView raises an error when the id is absent, and castView checks the found view
    // against the field type, so a layout with a different widget under this id fails at binding
    // rather than later.
    target.webClient = (ReleaseWebView) finder.castView(view, R.id.webClient, "field 'webClient'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (ToolbarWrapper) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.errorPage, "field 'errorPage'");
    target.errorPage = (EmptyPageLayout) finder.castView(view, R.id.errorPage, "field 'errorPage'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding these fields read null, which is why the fragment's callbacks check them
    // before use.
    target.statusBarPlaceHolder = null;
    target.webClient = null;
    target.toolbar = null;
    target.errorPage = null;
  }
}
