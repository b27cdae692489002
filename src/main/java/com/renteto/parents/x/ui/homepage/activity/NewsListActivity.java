/*
 * Shows the page named by the WEB_PAGE_URL intent extra in a JavaScript-bridge web view. The
 * toolbar title follows the page title, and back navigation walks the web history before closing
 * the screen. The chrome client drives the loading bar and reveals the page at full progress. The
 * web view client follows only http, https, file and content links and shows the error page on
 * failure. requestFlag ties the two together, and a "logout" call from the page posts a kicked
 * event on RxBus.
 */
package com.renteto.parents.x.ui.homepage.activity;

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

public class NewsListActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    @Bind(R.id.wv_news)
    BridgeWebView wv_news;
    /**
     * Titles in first-seen order, with duplicates skipped. The back key pops the last one to
     * restore the previous page's title.
     */
    private List<String> titleList;
    private String url;
    /**
     * Cleared by a load error and set again by retry. While it is false, reaching full progress
     * leaves the error page showing instead of revealing the web view.
     */
    private boolean requestFlag = true;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;

    public static void startFrom(Activity source, String url) {
        Intent intent = new Intent(source, NewsListActivity.class);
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
        if (!TextUtils.isEmpty(url)) wv_news.loadUrl(url);
        titleList = new ArrayList<>();
        ((ToolbarWrapper)toolbar).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow steps back through web history and closes the screen only when
                // there is nothing to go back to. Unlike the back key, it does not pop titleList.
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
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        wv_news.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title leaves the current toolbar title in place and is not recorded.
                if (!TextUtils.isEmpty(title)) {
                    if (!titleList.contains(title)) {
                        titleList.add(title);
                    }
                    ((ToolbarWrapper) toolbar).setCenterTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //界面进度条监听
                loadingBar.setProgress(newProgress);
                // Only a progress of 100 counts as finished. The loading bar hides even after an
                // error, but the error page stays up if requestFlag was cleared.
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
                // Returning true means the web view never follows a link on its own. Accepted
                // schemes are loaded here explicitly; anything else, e.g. a mailto: link, is
                // dropped silently.
                if (isValidUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);//网络错误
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
                // Setting the flag again lets the next full-progress event hide the error page and
                // show the web view.
                requestFlag = true;
                wv_news.loadUrl(url);
            }
        });
        // Any logout call from the page, whatever its data, is treated as the user being kicked.
        wv_news.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {};
    }

    private boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("https://")||
                url.startsWith("http://")|| url.startsWith("file:///")||
                url.startsWith("content://"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back pops the current title, goes back in the web view, and then shows the
        // new last title unless the toolbar already displays it. For example, titles [A, B] become
        // [A], and A is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回时返回上一页面而不是退出程序
            if (wv_news.canGoBack()) {
                if (titleList.size() > 0) {
                    titleList.remove(titleList.size() - 1);//删除当前页面标题
                }
                wv_news.goBack();
                if (titleList.size() > 0 && !toolbar.getTitle().equals(titleList.get(titleList.size() - 1))) {
                    ((ToolbarWrapper) toolbar).setCenterTitle(titleList.get(titleList.size() - 1));
                }
                return true;
            }
        }
        // With no web history, or for any other key, default handling applies, so back closes the
        // activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // removeAllViews runs before destroy, and an exception from destroy is only printed, so
        // super.onDestroy still runs.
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
