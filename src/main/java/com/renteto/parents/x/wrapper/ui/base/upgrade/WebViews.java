/*
 * Sets up a BridgeWebView so that its loading drives the progress bar and a StatusLayoutManager.
 * follow turns on JavaScript and DOM storage, installs the given chrome client, and adds a
 * BridgeWebViewClient that tracks whether the current page load has failed. A page start clears
 * the failed flag and an error sets it and shows the no-network page. A finish shows the content
 * only when the flag is still clear. ProgressChromeClient reads the bar through ProgressHolder on
 * each progress update rather than holding it.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * Settings and clients shared by the web screens: the page's progress goes to the progress bar,
 * a failed page load shows the no-network page, and a finished load shows the content again.
 */
class WebViews {

    /**
     * The progress bar may be looked up after the clients are set.
     */
    interface ProgressHolder {
        ProgressBar progressBar();
    }

    /**
     * Shows the page's loading progress in the holder's progress bar.
     */
    static class ProgressChromeClient extends WebChromeClient {
        private final ProgressHolder progress;

        ProgressChromeClient(ProgressHolder progress) {
            this.progress = progress;
        }

        /**
         * The bar is fetched anew on each call and skipped while null, so progress reports that
         * arrive before the bar exists are dropped, not fatal.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ProgressBar bar = progress.progressBar();
            if (bar != null) {
                bar.setProgress(newProgress);
                // At 100 the bar hides, and any lower value shows it again; for example, 40 shows
                // it at 40 percent.
                bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    static void follow(BridgeWebView webView, final StatusLayoutManager status, WebChromeClient chromeClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            // Shared by the callbacks below for the page now loading; without it, a finish that
            // follows an error would cover the no-network page with the failed content.
            private boolean failed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                failed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!failed) status.showContent();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                failed = true;
                status.showNetWorkError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback also reports failed sub-resources such as images; only a failure
                // of the main frame counts, and isForMainFrame needs API 21, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    failed = true;
                    status.showNetWorkError();
                }
            }
        });
    }
}
