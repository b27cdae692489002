/*
 * Hosts a payment page in a bridge-enabled WebView. A caller passes a title, a URL and a request
 * body through startFrom, and onViewCreated reads them back from the intent and POSTs the body to
 * the URL. The toolbar shows the passed title, or the title reported by the loaded page when none
 * was passed. A progress callback swaps the empty page for the WebView once loading completes, and
 * the empty page's refresh listener re-posts the same request. onDestroy tears down the WebView
 * before the base class cleanup runs.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 招行支付界面
 */
public class CMBPayWebActivity extends BaseMvpActivity<BaseView,BasePresenter<BaseView>> implements BaseView {
    private EmptyPageLayout emptyPage;
    private BridgeWebView client;
    private ProgressBar loadingBar;
    private String url;
    private String title;
    private String curReqData;
    private boolean requestFlag = true;

    /**
     * The extra keys here must match the keys read in onViewCreated. curReqData must be non-null,
     * because it is turned into bytes for the POST body both on creation and on every refresh.
     */
    public static void startFrom(Activity source,String title,String url,String curReqData){
        Intent intent = new Intent(source,CMBPayWebActivity.class);
        intent.putExtra("WEB_PAGE_URL",url);
        intent.putExtra("TITLE",title);
        intent.putExtra("PARAMS",curReqData);
        source.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        client = (BridgeWebView) findViewById(R.id.client);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        title = getIntent().getStringExtra("TITLE");
        curReqData = getIntent().getStringExtra("PARAMS");
        // getBytes() encodes the body with the platform default charset. The request is a POST, so
        // the page receives curReqData as its body rather than as query parameters.
        client.postUrl(url,curReqData.getBytes());
        // A non-empty caller title is set once here. Without one, the toolbar waits for
        // onReceivedTitle to supply the page's own title.
        if(!TextUtils.isEmpty(title)){
            ((ToolbarWrapper)toolbar).setCenterTitle(title);
        }
        WebSettings webSettings = client.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true); //开启DOM缓存
        client.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is applied only when the activity's own title field is empty, so
                // a caller-supplied title is never replaced by the page's.
                if(toolbar!=null && !TextUtils.isEmpty(title) && TextUtils.isEmpty(CMBPayWebActivity.this.title)) ((ToolbarWrapper)toolbar).setCenterTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // A value above 99 means the load reached 100. The WebView is then shown in place
                // of the empty page, but only while requestFlag is true; the loading bar is hidden
                // either way.
                if(newProgress > 99){
                    if(requestFlag && emptyPage!=null) {
                        emptyPage.setVisibility(View.GONE);
                        client.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting requestFlag back to true lets the next completed load reveal the WebView
                // again. The same URL and body are re-posted unchanged.
                requestFlag = true;
                client.postUrl(url,curReqData.getBytes());
            }
        });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_pay_web;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }
    @Override
    protected void onDestroy() {
        // Child views are removed before destroy. Any exception from destroy is caught and
        // printed, so super.onDestroy still runs.
        if (client  != null) {
            client.removeAllViews();
            try {
                client.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
