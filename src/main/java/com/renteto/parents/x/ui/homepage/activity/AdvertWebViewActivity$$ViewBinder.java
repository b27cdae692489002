/*
 * Connects the advert page's web view and progress bar to the activity through ButterKnife: bind
 * finds each required view by resource id and casts it into the matching field, and unbind clears
 * both fields so the activity stops holding the views.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AdvertWebViewActivity$$ViewBinder<T extends AdvertWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the layout lacks the id, instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.client, "field 'client'");
    target.client = finder.castView(view, R.id.client, "field 'client'");
    view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loadingBar, "field 'loadingBar'");
  }

  @Override
  public void unbind(T target) {
    target.client = null;
    target.loadingBar = null;
  }
}
