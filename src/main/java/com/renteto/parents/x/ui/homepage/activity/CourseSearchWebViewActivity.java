/*
 * Shows the course list page in a JS-bridge WebView without any incoming filter. onViewCreated
 * creates the WebView, builds a query map holding only the city id and template config, and loads
 * a URL built from the course template and the CourseList path. The only bridge handler,
 * toClassDetail, answers the page with an empty string. Retry reloads the page.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

public class CourseSearchWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Takes no extras; everything the page needs comes from stored settings and HybridUtils.
     */
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, CourseSearchWebViewActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Runs first because the load below uses the bridgeWebView it creates.
        initWebView();
        Map<String, String> map = new HashMap<>();
        map.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        map.put("tpl_config",HybridUtils.getCourseTPLConfig());
        // Unlike the filtered list screen, no location, category or search text is sent, only
        // city_id and tpl_config.
        loadURL = HybridUtils.buildLoadUrl(HybridUtils.getCourseTemplete(), HybridUtils.CourseList,map);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void registerCallBack() {
        // registerHandler is called on bridgeWebView, so initWebView must already have created it.
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies to the page's callback with an empty string and opens no screen.
                function.onCallBack("");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        pb_loading = ((ProgressBar) findViewById(R.id.pb_loading));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context from ParentApplication rather than
        // this activity, then added to container, filling it in both directions.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {


    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the already loaded URL in place.
        bridgeWebView.reload();
    }
}
