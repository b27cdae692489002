/*
 * Web version of the comment-success screen. onViewCreated first creates a BridgeWebView inside
 * the bound container, then loads a hybrid page URL built by HybridUtils. The page calls back
 * through two JS bridge handlers. toClassEvaluationRecord opens ParentCommentsWebActivity, and
 * destroyPage only closes the screen; both post CommentOnCourseSuccessEvent before finishing.
 * Retry reloads the same web view.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 描述:提交评价成功
 */
public class CommentSuccessWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;

    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, CommentSuccessWebActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }


    @Override
    protected void onViewCreated() {
        // Must run before loadUrl below, because this override is what assigns bridgeWebView.
        initWebView();
        // Concatenating with "" yields a String; a null result from buildLoadUrl would become the
        // text "null".
        loadURL = ""+HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.CommentSuccess, null);
        Log.d("webviewurl",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // pb_loading and bridgeWebView are inherited fields; this method only assigns them.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Created with the application context from ParentApplication rather than this activity,
        // then sized to fill the container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void registerCallBack() {
        // Handler names must match the names the page calls. Both handlers ignore the data and
        // callback arguments.
        bridgeWebView.registerHandler("toClassEvaluationRecord", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("toClassEvaluationRecord", "toClassEvaluationRecord");
                RxBus.post(new CommentOnCourseSuccessEvent());
                ParentCommentsWebActivity.startFrom(visitActivity());
                finish();

            }

        });

        bridgeWebView.registerHandler("destroyPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("destroyPage", "destroyPage");
                RxBus.post(new CommentOnCourseSuccessEvent());
                finish();
            }

        });

    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page in the existing view instead of rebuilding the URL.
        bridgeWebView.reload();
    }
}
