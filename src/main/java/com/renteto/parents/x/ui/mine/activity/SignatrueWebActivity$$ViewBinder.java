/*
 * Wires a SignatrueWebActivity's web view, empty page and loading bar fields to views from its
 * layout, and nulls them on unbind. Each lookup uses findRequiredView, so binding stops with an
 * error naming the field if its id is missing.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class SignatrueWebActivity$$ViewBinder<T extends SignatrueWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The web view id is wv_news, matching the field name used by the activity.
        view = finder.findRequiredView(source, R.id.wv_news, "field 'wv_news'");
        target.wv_news = finder.<BridgeWebView>castView(view, R.id.wv_news, "field 'wv_news'");
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = finder.<EmptyPageLayout>castView(view, R.id.emptyPage, "field 'emptyPage'");
        view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
        target.loadingBar = finder.<ProgressBar>castView(view, R.id.loadingBar, "field 'loadingBar'");
    }

    @Override
    public void unbind(T target) {
        target.wv_news = null;
        target.emptyPage = null;
        target.loadingBar = null;
    }
}
