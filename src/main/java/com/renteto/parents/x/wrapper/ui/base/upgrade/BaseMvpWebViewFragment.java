package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Fragment showing a web page of the app's site with a JS bridge: once its view is bound it makes
 * bridgeWebView (initWebView), follows the page's progress and failures, and registers the
 * bridge handlers (registerCallBack). Retry reloads the page.
 */
public abstract class BaseMvpWebViewFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpStatusFragment<V, P> {

    protected BridgeWebView bridgeWebView;
    protected String loadURL;
    protected ProgressBar pb_loading;

    protected abstract void initWebView();

    protected abstract void registerCallBack();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        WebViews.follow(bridgeWebView, statusLayoutManager, new WebViews.ProgressChromeClient(new WebViews.ProgressHolder() {
            @Override
            public ProgressBar progressBar() {
                return pb_loading;
            }
        }));
        registerCallBack();
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    public void onDestroyView() {
        if (bridgeWebView != null) {
            if (bridgeWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
            }
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        super.onDestroyView();
    }
}
