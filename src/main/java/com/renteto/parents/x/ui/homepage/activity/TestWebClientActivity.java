/*
 * Opens a plain WebView at a URL passed in the intent, shows that URL in a toast before loading
 * it, and tears the WebView down when the activity is destroyed.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public class TestWebClientActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {


    public static void startFrom(Activity source, String url) {
        Intent intent = new Intent(source, TestWebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        // Started directly with startActivity rather than through LauncherManager.
        source.startActivity(intent);
    }


    private WebView client;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_client_test;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        client = (WebView) findViewById(R.id.client);
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        toastMsg(url);
        client.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        if(client!=null){
            // Child views are removed and the WebView destroyed before super.onDestroy. An
            // exception from destroy is printed and swallowed so the activity still finishes its
            // teardown.
            client.removeAllViews();
            try {
                client.destroy();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
