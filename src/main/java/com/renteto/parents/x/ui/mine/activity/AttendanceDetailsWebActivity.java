/*
 * Shows attendance details as a web page inside a BridgeWebView. startFrom passes one PARAMS
 * string, and onViewCreated builds the web view, puts that string under page_param, builds the URL
 * from the HybridUtils course comment template and its AttendanceDetails page, logs it and loads
 * it. Retrying reloads the current page.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.HashMap;
import java.util.Map;

public class AttendanceDetailsWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    public static void startFrom(Activity source, String params) {
        Intent intent = new Intent(source, AttendanceDetailsWebActivity.class);
        intent.putExtra("PARAMS", params);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first, because it creates the bridgeWebView that loadUrl uses
        // below.
        initWebView();
        String params = getIntent().getStringExtra("PARAMS");
        Map<String, String> map = new HashMap<>();
        map.put("page_param", params);
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.AttendanceDetails, map);
        Log.d("webviewurl", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void registerCallBack() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // The web view is created with the application context and added to the bound container
        // filling it in both directions, so container must already be bound.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the page already loaded instead of building the URL again.
        bridgeWebView.reload();
    }

}
