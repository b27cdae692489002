/*
 * Shows a course-picking web page full screen in a BridgeWebView and handles calls from the page's
 * JavaScript. onViewCreated sizes a status-bar placeholder, loads a fixed address, and wires
 * progress, error and retry handlers. These switch between the web view and an error page, with
 * the requestFlag field recording whether the last main-frame load failed. The page returns a
 * choice through the "goSendTalk" bridge call, which sets result code 96 with the page's data and
 * closes the screen. "goBack" only closes the screen, and "logout" posts a BeKickedEvent on RxBus.
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.presenter.SelectCoursePresenter;
import com.renteto.parents.x.im.ui.view.SelectCourseView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class SelectCourseWebActivity extends BaseMvpActivity<SelectCourseView, SelectCoursePresenter> implements SelectCourseView {
    private BridgeWebView bwv_content;
    private ProgressBar loadingBar;
    private EmptyPageLayout emptyPage;
    /**
     * Set to false by a main-frame load error and back to true by a retry. While it is false,
     * reaching full progress hides only the progress bar and leaves the error page showing.
     */
    private boolean requestFlag = true;
    private boolean hideStatusBar;
    private String url;
    private View status_bar;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs before the content view is set, so the system status bar is hidden for this screen.
        StatusBarUtil.hideStatusBar(visitActivity());
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        status_bar = findViewById(R.id.status_bar);
        // The placeholder view is given the full width and the height StatusBarUtil reports for
        // the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(visitActivity()));
        status_bar.setLayoutParams(params);
        bwv_content = (BridgeWebView) findViewById(R.id.bwv_content);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);

        // The address is Api.DOMAIN_NEWLIST followed by RongUtils.getDefaultWebParamsAtFirst(). It
        // is kept in url so the retry handler reloads exactly the same string.
        url = Api.DOMAIN_NEWLIST + RongUtils.getDefaultWebParamsAtFirst();
        bwv_content.loadUrl(url);
        WebSettings webSettings = bwv_content.getSettings();
        //设置文字大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //允许执行js代码
        webSettings.setJavaScriptEnabled(true);
        //允许将图片下载字源码数据加载并显现到web上
        webSettings.setBlockNetworkImage(false);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //如果页面包含视窗标签则使用视窗标签的设置值，反之，启动"wide view port"鼓励机制
        webSettings.setUseWideViewPort(true);
        //隐藏原声的缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置布局算法：页面宽度强制适应于窗体大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //使webview能够支持H5的localstorage
        webSettings.setDomStorageEnabled(true);
        // Together with the wide viewport, overview mode zooms out so the page's width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        bwv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // WebView progress runs from 0 to 100, so this branch fires only when a load
                // completes.
                if (newProgress > 99) {
                    // After a failed load, requestFlag keeps the error page up even though
                    // progress still reaches 100.
                    if (requestFlag && emptyPage != null) {
                        emptyPage.setVisibility(View.GONE);
                        bwv_content.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
        bwv_content.setWebViewClient(new BridgeWebViewClient(bwv_content) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page switches to the error page; failed sub-resources
                // such as images or scripts leave the view unchanged.
                if (!request.isForMainFrame()) {
                    return;
                }
                requestFlag = false;
                // The bar is reset to 0 and left visible, so the next load's progress shows from
                // the start.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    bwv_content.setVisibility(View.GONE);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is re-armed before reloading, so a reload that reaches 100 swaps the
                // web view back in.
                requestFlag = true;
                bwv_content.loadUrl(url);
            }
        });
        bwv_content.registerHandler("goSendTalk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent();
                intent.putExtra("DATA", data);
                // The caller gets result code 96 with the page's raw string under "DATA"; a caller
                // that checks for another code never sees it.
                setResult(96, intent);
                finish();
            }
        });
        bwv_content.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        bwv_content.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only posts the event and does not close this screen; RxBus subscribers to
                // BeKickedEvent decide what follows.
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_course_web;
    }

    @Override
    protected SelectCoursePresenter createPresenter() {
        return new SelectCoursePresenter();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy(). Any exception from destroy() is caught and
        // printed so super.onDestroy() still runs.
        if (bwv_content != null) {
            bwv_content.removeAllViews();
            try {
                bwv_content.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
