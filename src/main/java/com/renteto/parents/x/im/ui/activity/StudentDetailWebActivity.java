/*
 * Shows a student or session web page in a BridgeWebView opened at an address passed in by the
 * caller. Intent extras supply the URL and decide whether a status-bar-height placeholder is
 * shown. The progress, error and retry handlers swap between the web view and an error page, using
 * requestFlag to keep the error page up after a failed main-frame load. The "goStuPar" and
 * "goSessionDet" bridge calls each build a new address from Api.DOMAIN_NEWLIST, a fixed page path,
 * the page's data as page_param and RongUtils.getDefaultWebParams(). Each then stacks another
 * instance of this activity, so detail pages nest. "goBack" closes the current instance.
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.presenter.StudentDetailWebPresenter;
import com.renteto.parents.x.im.ui.view.StudentDetailWebView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class StudentDetailWebActivity extends BaseMvpActivity<StudentDetailWebView, StudentDetailWebPresenter> implements StudentDetailWebView {
    private BridgeWebView bwv_content;
    private ProgressBar loadingBar;
    private EmptyPageLayout emptyPage;
    /**
     * False from a main-frame load error until a retry; while false, full progress does not hide
     * the error page.
     */
    private boolean requestFlag = true;
    private boolean hideStatusBar;
    private String url;
    private View status_bar;

    /**
     * hideStatusBar controls only the in-layout placeholder; the system status bar is hidden on
     * every launch in beforeSetContentView.
     */
    public static void startFrom(Context resource, String url, boolean hideStatusBar) {
        Intent intent = new Intent(resource, StudentDetailWebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("HIDE_STATUSBAR", hideStatusBar);
        resource.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs before the content view is set, whatever HIDE_STATUSBAR holds.
        StatusBarUtil.hideStatusBar(visitActivity());
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        status_bar = findViewById(R.id.status_bar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(visitActivity()));
        status_bar.setLayoutParams(params);
        bwv_content = (BridgeWebView) findViewById(R.id.bwv_content);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        url = getIntent().getStringExtra("URL");
        // Defaults to false, so a launch without the extra keeps the placeholder visible.
        hideStatusBar = getIntent().getBooleanExtra("HIDE_STATUSBAR", false);
        // With true the placeholder is collapsed and the page starts at the top edge. With false
        // it keeps a gap the height of the status bar.
        if (hideStatusBar) {
            status_bar.setVisibility(View.GONE);
        } else {
            status_bar.setVisibility(View.VISIBLE);
        }
        // The same url string is reused by the retry handler.
        bwv_content.loadUrl(url);
        Log.d("StudentDetailWeb", "url=" + url);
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
                // Progress runs from 0 to 100, so this fires only when a load completes.
                if (newProgress > 99) {
                    // After a failed load, requestFlag keeps the error page in place even though
                    // progress reaches 100.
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
                // Failed sub-resources are ignored; only a main-page failure shows the error page.
                if (!request.isForMainFrame()) {
                    return;
                }
                requestFlag = false;
                // The bar is reset to 0 and left visible for the next attempt.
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
                // Re-arming the flag before reloading lets a completed reload bring the web view
                // back.
                requestFlag = true;
                bwv_content.loadUrl(url);
            }
        });
        bwv_content.registerHandler("goStuPar", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data is inserted as page_param without encoding. For data "123" the
                // address is DOMAIN_NEWLIST + "view/IM/studentParticulars.html?page_param=123"
                // followed by the default params. This local url shadows the field, so this
                // screen's own retry address does not change.
                String url = Api.DOMAIN_NEWLIST + "view/IM/studentParticulars.html?page_param=" + data + RongUtils.getDefaultWebParams();
                // Opens a new instance on top with the placeholder collapsed; Back returns to this
                // page.
                StudentDetailWebActivity.startFrom(visitActivity(), url, true);
            }
        });
        bwv_content.registerHandler("goSessionDet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String url = Api.DOMAIN_NEWLIST + "view/IM/sessionDetails.html?page_param=" + data + RongUtils.getDefaultWebParams();
                // Same pattern for session details, but with the placeholder kept visible.
                StudentDetailWebActivity.startFrom(visitActivity(), url, false);
            }
        });
        bwv_content.registerHandler("talkBtn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        bwv_content.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_detail_web;
    }

    @Override
    protected StudentDetailWebPresenter createPresenter() {
        return new StudentDetailWebPresenter();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy(). Any exception from destroy() is caught and
        // printed so super.onDestroy() always runs.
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
