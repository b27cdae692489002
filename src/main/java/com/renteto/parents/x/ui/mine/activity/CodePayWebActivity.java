/*
 * Shows a payment web page in a BridgeWebView. startFrom passes a URL and an optional title as
 * intent extras, and onViewCreated reads them, loads the URL and configures the view. The chrome
 * client drives the progress bar and the toolbar title. The web view client hands some URLs to
 * another activity through an intent URI, loads every other URL in place, and swaps in the error
 * page when the main frame fails. The requestFlag field links the error callback, the refresh
 * listener and the progress callback, deciding whether a finished load may hide the error page
 * again.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class CodePayWebActivity extends BaseMvpActivity<BaseView,BasePresenter<BaseView>> implements BaseView{

    /**
     * The extra keys must match the ones read in onViewCreated; a null or empty title leaves the
     * toolbar to show the page's own title.
     */
    public static void startFrom(Activity source, String title, String url) {
        Intent intent = new Intent(source, CodePayWebActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("TITLE", title);
        source.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_pay_web;
    }

    /**
     * All of these are assigned in onViewCreated; url is kept so the refresh listener can reload
     * the same page.
     */
    private BridgeWebView client;
    private EmptyPageLayout emptyPage;
    private ProgressBar loadingBar;
    private String url;
    private String title;
    /**
     * This screen has no presenter logic of its own; an empty anonymous BasePresenter satisfies
     * the base class.
     */
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {

        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        client = (BridgeWebView) findViewById(R.id.client);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        title = getIntent().getStringExtra("TITLE");
        client.loadUrl(url);
        // An explicit title wins; when it is empty, onReceivedTitle fills the toolbar from the
        // page instead.
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper)toolbar).setCenterTitle(title);
        }
        WebSettings webSettings = client.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // JavaScript and DOM storage are on for the page's scripts; wide viewport plus overview
        // mode fits the page width to the screen, and pinch zoom stays available while the
        // on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        client.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only applies when the intent gave no title, so a page title never overwrites one
                // supplied by the caller.
                if (null != toolbar&&!TextUtils.isEmpty(title) && TextUtils.isEmpty( CodePayWebActivity.this.title)) {
                    ((ToolbarWrapper)toolbar).setCenterTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Progress reaching 100 marks a finished load; the error page is hidden only while
                // requestFlag is true, so after a main-frame failure the error page stays up until
                // a refresh sets the flag again.
                if (newProgress > 99) {
                    if (requestFlag&&null!=emptyPage){
                        emptyPage.setVisibility(View.GONE);
                        client.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });

        client.setWebViewClient(new BridgeWebViewClient(client) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching URLs open another app instead of loading here; above Android M, a URL
                // that contains platformapi and startapp anywhere also matches, e.g. one with
                // other text between the two parts.
                if(url.contains("platformapi/startapp")){
                   startAlipayActivity(url);
                }else {
                    if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")){

                        startAlipayActivity(url);
                    }else {

                        // Every other URL loads in this same view; returning true tells WebView
                        // the navigation has been handled here.
                        view.loadUrl(url);
                    }
                }
                return true;
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as an image are ignored; only a main-frame failure
                // replaces the page with the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                // Clearing the flag stops onProgressChanged from hiding the error page when the
                // failed load still reports 100.
                requestFlag = false;
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (null!=emptyPage){
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    client.setVisibility(View.GONE);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-arms the flag so the next completed load switches back from the error page to
                // the web view.
                requestFlag = true;
                client.loadUrl(url);
            }
        });
    }

    /**
     * Parses the URL as an intent URI, limits it to browsable activities and clears the component
     * and selector so that only intent filters choose the target. The activity finishes whether or
     * not the start succeeds; a parse failure or a missing handler is only printed.
     */
    private void startAlipayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    private boolean requestFlag = true;

    @Override
    protected void onDestroy() {
        // Child views are removed first, and destroy is guarded so that if it throws,
        // super.onDestroy still runs.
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
