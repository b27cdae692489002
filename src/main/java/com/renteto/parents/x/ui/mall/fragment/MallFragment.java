/*
 * Shows the mall web page in a fragment and switches between the web view and an error page. When
 * the view is created, a posted task opens the mall with a POST carrying the parent id. The web
 * client records a failing main-frame url and clears requestFlag. Once progress passes 99, the
 * chrome client hides the loading dialog and shows the web view only if requestFlag is still true.
 * A refresh from the error page resets the flag and reloads, retrying lastFailUrl when one is
 * stored, while JavaScript is on only between onResume and onStop.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.renteto.parents.common.utils.CookieUtils;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.callback.WebViewController;
import com.renteto.parents.x.ui.mall.presenter.MallPresenter;
import com.renteto.parents.x.ui.mall.view.MallView;
import com.renteto.parents.x.ui.mall.widget.ReleaseWebView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.io.UnsupportedEncodingException;

public class MallFragment extends BaseMvpFragment<MallView, MallPresenter> implements MallView, StatusBarController, WebViewController {

    private static final String TAG = "MallFragment";

    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.webClient)
    ReleaseWebView webClient;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    @Bind(R.id.errorPage)
    EmptyPageLayout errorPage;

    /**
     * 用用页面request请求过程是否遇到error标示
     * false：http请求过程中有error发生
     * true：无error
     */
    private boolean requestFlag = true;

    private String lastFailUrl = null;//记录上一次访问某个页面失败的url，如果有的话，在点击刷新的时候，无论当前webview加载到了那个路径，
    // 都需要访问这个失败路径

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.BnhLogger.logger.i(TAG,
                CookieUtils.getCookie(visitActivity(), "https://mall.example/jrapi"));

        //延迟加载
        webClient.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog shown here is dismissed by onProgressChanged once progress passes 99.
                processingDialog();
                reloadMall();
            }
        }, 5);


        webClient.setWebViewClient(new WebViewClient() {

            private boolean isValidUrl(String url) {
                return !TextUtils.isEmpty(url) && (
                        url.startsWith("https://") ||
                                url.startsWith("http://")
                );
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                lastFailUrl = null;//每次url跳转都重置该缓存数据
                if (isValidUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true in every case keeps the WebView from navigating on its own: valid
                // urls are loaded by hand and any other scheme is dropped.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts leave the page shown; only a
                // main-frame failure switches to the error page.
                if (!request.isForMainFrame()) {
                    return;
                }
                // The failing URL is recorded so that a refresh retries it.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    lastFailUrl = request.getUrl().toString();
                }
                // Clearing the flag stops onProgressChanged from revealing the web view when this
                // failed load still reaches 100.
                requestFlag = false;
                if (errorPage != null) {
                    errorPage.setVisibility(View.VISIBLE);
                    errorPage.openErrorPage();
                    webClient.setVisibility(View.GONE);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Before Marshmallow the request-based callback above is never called.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    lastFailUrl = failingUrl;
                    requestFlag = false;
                    if (errorPage != null) {
                        errorPage.setVisibility(View.VISIBLE);
                        errorPage.openErrorPage();
                        webClient.setVisibility(View.GONE);
                    }
                }
            }
        });

        webClient.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 whether or not the load failed, so the flag decides which
                // view ends up visible: if onReceivedError ran for this load, requestFlag is false
                // and the error page stays.
                if (newProgress > 99) {
                    dismissProcessingDialog();
                    if (requestFlag && errorPage != null) {
                        //webviewcliet请求成功
                        errorPage.setVisibility(View.GONE);
                        webClient.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // toolbar is null after unbind, so a title arriving after the view is gone is
                // ignored.
                if (toolbar != null) {
                    toolbar.setCenterTitle(title);
                }
            }
        });

        errorPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the flag first lets a successful retry reveal the web view again.
                requestFlag = true;//刷新
                processingDialog();
                reloadMall();
            }
        });

        webClient.getSettings().setSupportZoom(false);//不开启缩放功能
        webClient.getSettings().setJavaScriptEnabled(true);
        CookieUtils.setAcceptCookie(visitActivity(), true);
    }

    @Override
    public void reloadMall() {
        try {
            // With no stored failure the mall is opened by a POST carrying the parent id;
            // otherwise the failed url is retried as a GET, and shouldOverrideUrlLoading clears it
            // on every new navigation.
            if (TextUtils.isEmpty(lastFailUrl)) {

                // For example, parent id 42 gives the body oid=42&islogin=1, encoded as UTF-8
                // bytes.
                webClient.postUrl("https://mall.example/jrapi", String.format("oid=%s&islogin=1", RenteToParent.getParentId()).getBytes("utf-8"));

            } else {
                webClient.loadUrl(lastFailUrl);
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            e.printStackTrace();
        }
    }

    @Override
    public void toDarkMode() {
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            // Hides the whole fragment view while it is not the visible page; getView is null
            // before the view exists, hence the check.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean shouldBack() {
        // Lets the host send the back key into the web history before leaving the page.
        return webClient.canGoBack();
    }

    @Override
    public void goBack() {
        webClient.goBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webClient != null) {
            // Turns JavaScript back on after onStop turned it off, so scripts run only while the
            // fragment is started.
            webClient.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webClient != null) {
            webClient.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (webClient != null) {
            try {
                // Child views are removed before destroy, and the try keeps an error during
                // teardown from escaping onDestroyView.
                webClient.removeAllViews();
                webClient.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
