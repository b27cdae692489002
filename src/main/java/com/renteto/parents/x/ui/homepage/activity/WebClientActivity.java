/*
 * Shows a URL or a raw HTML string in a WebView under a title bar. Callers choose through
 * startFrom whether the content is a URL and whether the site title is covered, and the second
 * choice picks the layout. onViewCreated reads those extras, turns on JavaScript and DOM storage
 * with no-cache loading, and loads the content. A progress callback swaps the empty page for the
 * WebView and hides the loading bar once progress reaches 100. The empty page's refresh reloads
 * the same content the same way.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class WebClientActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    private static final String TAG = "WebClientActivity";

    /**
     * The Activity and Fragment overloads set ISH5 to true, so url is loaded as an address.
     */
    public static void startFrom(Activity source, String title, String url, boolean coverSiteTitle) {
        Intent intent = new Intent(source, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISH5", true);
        source.startActivity(intent);
    }

    /**
     * The fragment must be attached, since its activity is the intent's context.
     */
    public static void startFrom(Fragment source, String title, String url, boolean coverSiteTitle) {
        Intent intent = new Intent(source.getActivity(), WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISH5", true);
        source.startActivity(intent);
    }


    /**
     * With isH5 false, url carries HTML markup rather than an address and is rendered by
     * loadDataWithBaseURL.
     */
    public static void startFrom(Activity source, String title, String url, boolean coverSiteTitle, boolean isH5) {
        Intent intent = new Intent(source, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISH5", isH5);
        source.startActivity(intent);
    }


    private EmptyPageLayout emptyPage;
    private WebView client;
    private ProgressBar loadingBar;
    private String url;
    private String title;
    /**
     * Defaults to true, matching the default used when ISH5 is absent from the intent.
     */
    private boolean isH5 = true;
    /**
     * Gates the swap from empty page to WebView at full progress, and onRefresh sets it back to
     * true.
     */
    private boolean requestFlag = true;

    @Override
    protected int getLayoutId() {
        // Read before the views exist, so COVER_SITE_TITLE alone decides the layout, and a missing
        // extra counts as false.
        return getIntent().getBooleanExtra("COVER_SITE_TITLE", false) ? R.layout.activity_web_client_cover_site_title : R.layout.activity_web_client;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        client = (WebView) findViewById(R.id.client);
        loadingBar = (ProgressBar)findViewById(R.id.loadingBar);
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        title=getIntent().getStringExtra("TITLE");
        isH5 = getIntent().getBooleanExtra("ISH5", true);

        WebSettings webSettings = client.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDomStorageEnabled(true);//开启DOM storage
        if (isH5) {
            client.loadUrl(url);
        } else {
            // Uses a null base URL and the url string as the document body, treated as UTF-8 HTML.
            client.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
        // toolbar is inherited and cast to ToolbarWrapper, so the chosen layout must supply that
        // type. With no title, the title is hidden instead.
        if(title!=null&& !TextUtils.isEmpty(title)){
            ((ToolbarWrapper)toolbar).setCenterTitle(title);
        }else{
            ((ToolbarWrapper)toolbar).titleVisibility(false);
        }
        client.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if (toolbar != null && !TextUtils.isEmpty(s) && TextUtils.isEmpty(WebClientActivity.this.title)) {
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Progress runs from 0 to 100, so this branch runs only at 100.
                if(newProgress>99){
                    if(requestFlag &&emptyPage!=null){
                        emptyPage.setVisibility(View.GONE);
                        client.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
        client.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        // Reloads in the same mode chosen at startup, so HTML content is not fetched as a URL.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestFlag = true;
                if (isH5) {
                    client.loadUrl(url);
                } else {
                    client.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Children are removed and destroy errors are printed and swallowed before super.onDestroy
        // runs.
        if (client != null) {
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
