/*
 * Shows the received comments as a hybrid web page inside a JS-bridge web view. onViewCreated
 * first builds the BridgeWebView and adds it to the bound container, then builds the page URL with
 * HybridUtils and loads it. registerCallBack closes the screen when a CommentOnCourseSuccessEvent
 * arrives on the RxBus. It also opens CommentOnLessonsWebActivity when the page calls the
 * toClassEvaluationWriteEvaluation handler. A retry reloads the current page.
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

import rx.functions.Action1;

/**
 *收到的评价
 **/
public class ParentCommentsWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Launches through LauncherManager instead of calling startActivity directly as
     * ParentCommentsActivity.startFrom does.
     */
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, ParentCommentsWebActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous BasePresenter is enough here, and in this class it is used to hold
        // the RxBus subscription added in registerCallBack.
        return new BasePresenter<BaseView>() {};
    }

    @Override
    protected void onViewCreated() {
        // initWebView has to run first, because it assigns bridgeWebView, which the loadUrl call
        // below needs.
        initWebView();
        // The URL comes from the course-comment template, the ParentComments page key and a null
        // third argument, and it is kept in loadURL and logged under the webviewurl tag before
        // loading.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(),HybridUtils.ParentComments,null);
        Log.d("webviewurl",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // The progress bar comes from the shared hybrid layout and is stored in the inherited
        // pb_loading field.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built with the application context rather than this activity, and
        // MATCH_PARENT on both axes makes it fill the container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void registerCallBack() {

        // When a course comment succeeds this screen finishes, and the subscription is handed to
        // the presenter through addSubscription.
        _presenter.addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent commentOnCourseSuccessEvent) {
                finish();
            }
        }));

        // The page calls this handler with a data string that is passed unchanged to
        // CommentOnLessonsWebActivity; the CallBackFunction is never called, so the page gets no
        // reply.
        bridgeWebView.registerHandler("toClassEvaluationWriteEvaluation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommentOnLessonsWebActivity.startFrom(visitActivity(), data);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the web view currently holds rather than rebuilding the URL.
        bridgeWebView.reload();
    }

}
