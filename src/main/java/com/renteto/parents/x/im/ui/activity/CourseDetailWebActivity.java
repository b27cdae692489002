/*
 * Shows a full-screen course detail page in a BridgeWebView. The URL is built from the PARAMS
 * extra plus RongUtils web parameters. Load progress drives a progress bar. A main-frame error
 * switches to the EmptyPageLayout error page and clears requestFlag, so reaching 100% cannot hide
 * it. Refreshing from the error page sets the flag again and reloads the same URL. The page can
 * close the activity by calling the bridge handler "goBack".
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Context;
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
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.presenter.CourseDetailPresenter;
import com.renteto.parents.x.im.ui.view.CourseDetailView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class CourseDetailWebActivity extends BaseMvpActivity<CourseDetailView, CourseDetailPresenter> {

    private View status_bar;
    private BridgeWebView bwv_content;
    private EmptyPageLayout emptyPage;
    private ProgressBar loadingBar;
    private String url;
    /**
     * This is false only between a main-frame load error and the next refresh; while false, load
     * completion leaves the error page visible.
     */
    private boolean requestFlag = true;//请求状态

    public static void startFrom(Context context, String page_param) {
        Intent intent = new Intent(context, CourseDetailWebActivity.class);
        intent.putExtra("PARAMS", page_param);
        context.startActivity(intent);
    }


    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        //隐藏掉状态栏
        StatusBarUtil.hideStatusBar(visitActivity());
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        String page_param = getIntent().getStringExtra("PARAMS");
        status_bar = findViewById(R.id.status_bar);

        // The status_bar view is sized to the status bar height, which keeps page content in the
        // same place as when the bar is visible.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(visitActivity()));
        status_bar.setLayoutParams(params2);

        bwv_content = (BridgeWebView) findViewById(R.id.bwv_content);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);

        // For page_param "42", this gives DOMAIN_NEWLIST +
        // "/view/IM/courseDetails.html?page_param=42" followed by RongUtils.getDefaultWebParams().
        url = Api.DOMAIN_NEWLIST + "/view/IM/courseDetails.html?page_param=" + page_param + RongUtils.getDefaultWebParams();
        bwv_content.loadUrl(url);
        WebSettings webSettings = bwv_content.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);    //设置字体大小
        // JavaScript must be on for the bridge handler registered below to be reachable from the
        // page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        webSettings.setSupportZoom(true);  //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件。
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        /**
         设置布局算法
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        bwv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // The check is "greater than 99", so only progress 100 counts as a finished load.
                if (newProgress > 99) {
                    // If the load had failed, the error page stays visible; only the progress bar
                    // is hidden.
                    if (requestFlag) {
                        if (emptyPage != null) {
                            emptyPage.setVisibility(View.GONE);
                            bwv_content.setVisibility(View.VISIBLE);
                        }
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });

        bwv_content.setWebViewClient(new BridgeWebViewClient(bwv_content) {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images are ignored, so one failed asset does
                // not replace the whole page.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Clearing the flag keeps the later progress-100 callback of the failed load from
                // showing the broken web view again.
                requestFlag = false;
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
                // The flag is reset before reloading, so a successful reload hides the error page
                // when it reaches 100.
                requestFlag = true;
                bwv_content.loadUrl(url);
            }
        });
        // The page calls the bridge handler "goBack" to close this activity; its data and callback
        // are not used.
        bwv_content.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail_web;
    }

    @Override
    protected CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

}
