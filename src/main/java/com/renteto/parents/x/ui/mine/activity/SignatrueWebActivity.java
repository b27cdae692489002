/*
 * Hosts a web page in a BridgeWebView and keeps the toolbar title, a progress bar and an error
 * page in step with it. startFrom passes the address as an extra, and onViewCreated loads it and
 * installs a chrome client for titles and progress, a view client for link loading and errors, a
 * refresh listener that reloads, and a "logout" bridge handler that posts a BeKickedEvent.
 * requestFlag links the clients: an error clears it so finishing progress leaves the error page
 * up, and a refresh sets it again. Back steps through WebView history while titleList tracks the
 * titles seen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;

public class SignatrueWebActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    @Bind(R.id.wv_news)
    BridgeWebView wv_news;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;
    private String url;
    private List<String> titleList;
    /**
     * True while the current load has not reported an error; read when progress completes.
     */
    private boolean requestFlag = true;

    public static void startFrom(Activity source, String url) {
        Intent intent = new Intent(source, SignatrueWebActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        source.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void onViewCreated() {
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        // With an empty or missing address nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            wv_news.loadUrl(url);
        }
        titleList = new ArrayList<>();
        ((ToolbarWrapper) toolbar).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation button steps back through page history while any
                // remains, otherwise closes the screen.
                if (wv_news.canGoBack()) {
                    wv_news.goBack();
                } else {
                    finish();
                }
            }
        });
        WebSettings webSettings = wv_news.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes each load and refresh fetch from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        wv_news.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored; a title seen before is not added again, but the
                // toolbar still shows it.
                if (!TextUtils.isEmpty(title)) {
                    if (!titleList.contains(title))
                        titleList.add(title);
                    ((ToolbarWrapper) toolbar).setCenterTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingBar.setProgress(newProgress);
                // Progress reaches 100 when a load ends. The web view replaces the empty page only
                // if no error came in since the last start or refresh, while the bar hides in
                // either case; the null check covers emptyPage having been cleared by unbind.
                if (newProgress > 99) {
                    if (requestFlag) {
                        if (emptyPage != null) {
                            emptyPage.setVisibility(View.GONE);
                            wv_news.setVisibility(View.VISIBLE);
                        }
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });

        wv_news.setWebViewClient(new BridgeWebViewClient(wv_news) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView never follows the link by itself: only
                // addresses with one of the four accepted prefixes are reloaded here, and any
                // other, such as a "tel:" link, is dropped.
                if (isValidUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Clearing the flag keeps the error page up when the failed load still reports 100
                // percent; the bar is reset to 0 and shown.
                requestFlag = false;
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    wv_news.setVisibility(View.GONE);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set again before reloading so a successful load hides the error
                // page; it reloads the original address, not the one that failed.
                requestFlag = true;
                wv_news.loadUrl(url);
            }
        });
        wv_news.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data and the callback function are ignored; any call to "logout" just
                // posts the kick event.
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    private boolean isValidUrl(String url) {

        return (!TextUtils.isEmpty(url)) &&
                (url.startsWith("https://") || url.startsWith("http://") ||
                        url.startsWith("file:///") || url.startsWith("content://"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For titles [A, B] while on page B: B is removed, the view goes back, and A is shown if
        // the toolbar does not already read A. Without history the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_news.canGoBack()) {
            if (titleList.size() > 0) {
                titleList.remove(titleList.size() - 1);
            }
            wv_news.goBack();
            if (titleList.size() > 0) {
                if (!toolbar.getTitle().equals(titleList.get(titleList.size() - 1))) {
                    ((ToolbarWrapper) toolbar).setCenterTitle(titleList.get(titleList.size() - 1));
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // removeAllViews comes before destroy; an exception from destroy is printed rather than
        // thrown, so super.onDestroy still runs.
        if (wv_news != null) {
            wv_news.removeAllViews();
            try {
                wv_news.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
