/*
 * Hosts a hybrid page for choosing a course to review, inside a BridgeWebView created in code.
 * startFrom passes a params string, and onViewCreated puts it under page_param, builds the page
 * URL with HybridUtils and loads it. On every resume the page's wbReload handler is called. The
 * registered toClassEvaluationWriteEvaluation handler lets the page open
 * CommentOnLessonsWebActivity with the data it sends.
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
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

public class CommentCourseSelectWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView {
    public static void startFrom(Activity source,String params) {
        Intent intent = new Intent(source,CommentCourseSelectWebActivity.class);
        intent.putExtra("PARAMS",params);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onViewCreated() {
        initWebView();
        String params = getIntent().getStringExtra("PARAMS");
        Map<String ,String > map = new HashMap<>();
        map.put("page_param",params);
        // Concatenating with an empty string turns a null result into the text null rather than a
        // null reference.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.CommentCourseSelect, map);
        Log.d("webviewurl", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the page to refresh its data each time the screen returns, for example after the
        // write-review screen closes; the reply is ignored.
        bridgeWebView.callHandler("wbReload", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected void initWebView() {
        // The web view is built with the application context and fills the bound container, so
        // container must already be set when this runs.
        pb_loading = ((ProgressBar) findViewById(R.id.pb_loading));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);

    }

    @Override
    protected void registerCallBack() {

        // The page's data string is passed on unchanged, and no reply is sent back through the
        // callback.
        bridgeWebView.registerHandler("toClassEvaluationWriteEvaluation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommentOnLessonsWebActivity.startFrom(visitActivity(), data);
            }
        });

    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the current page in the same view rather than rebuilding the URL.
        bridgeWebView.reload();
    }
}
