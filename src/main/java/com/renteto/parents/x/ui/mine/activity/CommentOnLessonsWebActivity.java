/*
 * Shows the lesson comment form as a web page. onViewCreated first creates the bridge web view
 * inside the bound container. It then builds a URL from a comment template, a template config and
 * the caller's PARAMS string, and loads it. The page reports a finished comment through the
 * "toClassEvaluationSuccess" bridge handler, which opens the web success screen and closes this
 * one. A retry reloads the current page.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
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
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

public class CommentOnLessonsWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * An empty anonymous subclass satisfies the MVP base class; this screen sends no requests of
     * its own.
     */
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * params travels unchanged to the page as its page_param value.
     */
    public static void startFrom(Activity source, String params) {
        Intent intent = new Intent(source, CommentOnLessonsWebActivity.class);
        intent.putExtra("PARAMS", params);
        LauncherManager.launcher.launch(source, intent);
    }


    /**
     * This empty override replaces the base class's title bar setup.
     */
    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first because it creates bridgeWebView, which loadUrl uses below.
        initWebView();
        String params = getIntent().getStringExtra("PARAMS");
        Map<String, String> map = new HashMap<String, String>();
        map.put("tpl_config", HybridUtils.getCommentTPLConfig());
        map.put("page_param", params);
        // The tpl_config and page_param entries become part of the URL that buildLoadUrl
        // assembles.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.CommentOnCourse, map);
        Log.d("webviewurl", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built on the application context rather than the activity, then added to
        // container at full size.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toClassEvaluationSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommentSuccessWebActivity.startFrom(visitActivity());
                finish();
            }
        });
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

}
