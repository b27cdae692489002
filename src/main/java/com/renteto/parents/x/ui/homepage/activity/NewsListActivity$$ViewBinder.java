/*
 * Copies the news screen's bridge web view, empty-page layout and loading bar into the activity's
 * fields by id, failing with the quoted field name if one is absent, and nulls them on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class NewsListActivity$$ViewBinder<T extends NewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_news, "field 'wv_news'");
    target.wv_news = finder.castView(view, R.id.wv_news, "field 'wv_news'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loadingBar, "field 'loadingBar'");
  }

  /**
   * Only the field references are cleared here; the web view itself is torn down in
   * NewsListActivity.onDestroy.
   */
  @Override public void unbind(T target) {
    target.wv_news = null;
    target.emptyPage = null;
    target.loadingBar = null;
  }
}
