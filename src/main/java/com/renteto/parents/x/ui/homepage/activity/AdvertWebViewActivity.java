/*
 * Shows a promotional web page at startup in a full-screen web view, with a progress bar tracking
 * the load. startFrom puts the address in the intent, onViewCreated reads it back, configures the
 * web view and loads it, and the chrome client hides the bar at 100 percent. Back presses step
 * through page history first. On destroy, when startup requires login, it routes the user on to
 * login, city selection or the main screen, then releases the web view.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.enter.presenter.SplashAdvertPresenter;
import com.renteto.parents.x.ui.enter.view.SplashAdvertView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.io.UnsupportedEncodingException;

/**
 * descrption:在开屏页面展示网页优惠活动
 */
public class AdvertWebViewActivity extends BaseMvpStatusActivity<SplashAdvertView, SplashAdvertPresenter> implements SplashAdvertView {

    @Bind(R.id.client)
    WebView client;
    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;

    /**
     * Read from the launch intent; reloadWebView posts to this address again.
     */
    private String url;
    /**
     * When non-empty, reloadWebView reloads this address with a plain GET instead of posting to
     * url.
     */
    private String lastFailUrl = null;

    /**
     * The address travels under the WEB_PAGE_URL key that onViewCreated reads; this launch uses
     * startActivity directly, not LauncherManager.
     */
    public static void startFrom(Activity source,String url) {
        Intent i = new Intent(source, AdvertWebViewActivity.class);
        i.putExtra("WEB_PAGE_URL", url);
        source.startActivity(i);
    }

    @Override
    protected void initTitleBar() {
        ShowTitle(false);
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected void onViewCreated() {
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        WebSettings webSettings = client.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //支持内容重新布局
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pages are fetched from the network each time rather than from the web view cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        client.loadUrl(url);
        client.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Every progress tick switches the status layout to content, so the web view shows
                // as soon as loading reports progress.
                statusLayoutManager.showContent();
                if(newProgress == 100){
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
    }
    //重新加载webview，实现 H5 页面错误后的重新加载
    public void reloadWebView(){
        // With no failed address recorded, the page is posted again with the login state as a form
        // body; for a parent id of 42 the body is oid=42&islogin=1&ut=2.
        if(TextUtils.isEmpty(lastFailUrl)){
            if(RenteToParent.hasLogined()){
                try {
                    client.postUrl(url, String.format("oid=%s&islogin=1&ut=2",RenteToParent.getParentId()).getBytes("utf-8"));
                    Log.d("webViewURL---->",String.format("oid=%s&islogin=1&ut=2",RenteToParent.getParentId()));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    // Logged-out users send empty oid and islogin with the same ut value.
                    client.postUrl(url, String.format("oid=&islogin=&ut=2").getBytes("utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }else{
            client.loadUrl(lastFailUrl);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_webview;
    }

    @Override
    protected SplashAdvertPresenter createPresenter() {
        return new SplashAdvertPresenter();
    }

    //监听手机返回按键，实现返回键返回上一级网页的控制
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks page history only while the web view can go back; otherwise the activity
        // handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && client.canGoBack()) {
            client.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The next screen is chosen in order: login if not logged in, city picker if no city is
        // stored, otherwise the main screen.
        if(AppInitialize.initLoginRequire()){
            if (!RenteToParent.hasLogined()) {
                //直接进登录页面
                LauncherManager.launcher.launchThenExit(this,PwdLoginActivity.class);
            } else if (SpsActions.getCurrentCity() == null) {
                LauncherManager.launcher.launchThenExit(this, ChangeCityActivity.class);
            } else {
                LauncherManager.launcher.launchThenExit(this, MainActivity.class);
            }
        }
        //webview是系统的一个组件，拥有自己的线程，我们在销毁Activity的时候应该也把webview一起销毁。
        if (client != null){
            // Child views are removed before destroy, and destroy errors are caught so
            // super.onDestroy still runs.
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
