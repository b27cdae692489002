/*
 * Hosts a bridge web view that renders course comments from a hybrid template, with the page
 * parameter taken from the launching intent. onViewCreated creates the view, adds it to the bound
 * container, then builds the URL and loads it. A retry reloads whatever the view currently holds.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

public class CommentsWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView, SearchListActivity.FilterFactorsChangedCallback {
    @Bind(R.id.container)
    LinearLayout container;
    public static void startFrom(Activity activity, String pageParam) {
        Intent intent = new Intent(activity, CommentsWebViewActivity.class);
        intent.putExtra("PARAMS", pageParam);
        LauncherManager.launcher.launch(activity,intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Returns an anonymous presenter with no overrides; this screen sends no presenter
        // requests.
        return new BasePresenter<BaseView>(){
        };
    }
    @Override
    protected void onViewCreated() {
        String pageParam = getIntent().getStringExtra("PARAMS");
        // Has to run first, because bridgeWebView is created there and is null before it.
        initWebView();
        Map<String, String> map = new HashMap<>();
        map.put("page_param",pageParam);
        // The single parameter goes in under the key page_param. Prepending the empty string makes
        // the result a String; a null from buildLoadUrl would become the text "null".
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.CampusComments,map);
        Log.d("webviewurl:",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Created in code, then added to container with match-parent size so that it fills the
        // container.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(lp);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_campus_search;
    }

    @Override
    public void refresh(SearchFilter filter) {
    }

    @Override
    protected void initTitleBar() {
    }


    @Override
    protected void onRetryClick() {
        // Reloads the page the view currently holds, so the original parameters are kept.
        bridgeWebView.reload();
    }
}
