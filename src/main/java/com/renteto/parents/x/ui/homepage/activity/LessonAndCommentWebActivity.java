/*
 * Shows a lesson comment page inside a JS bridge web view and sends the page's requests on to
 * other screens. startFrom opens this screen with an Arguments extra, or hands the same arguments
 * to the login screen when nobody is logged in. On creation the web view is built into the bound
 * container, the parameters from the extra are put under page_param, and the built URL is loaded.
 * The page can call three named handlers to open the record, attendance and evaluation screens,
 * and each resume asks the page to reload.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsWebActivity;
import com.renteto.parents.x.ui.mine.activity.CommentCourseSelectWebActivity;
import com.renteto.parents.x.ui.mine.activity.ParentCommentsWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LessonAndCommentWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    private static final String TAG = "LessonAndCommentWebActivity";

    /**
     * params is wrapped in Arguments and stored under PARCELABLE_ARGUMENTS, and onViewCreated
     * reads it back by that exact key, so the key must change in both places together.
     */
    public static void startFrom(Activity activity,String params) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, LessonAndCommentWebActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(params));
            activity.startActivity(intent);
        } else {
            final LoginActivity.Target<Arguments> target = new LoginActivity.Target<>();
            target.arguments = new Arguments(params);
            target.target = LessonAndCommentWebActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();

        // When the extra is missing, pageParams stays null and the map below carries a null
        // page_param value, which HashMap accepts.
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments != null) {
            pageParams=arguments.params;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page_param", pageParams);

        loadURL = ""+ HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.LessonComment, map);
        Log.d("webviewurl", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built with the application context rather than this activity and is
        // added to container, so container must already be bound when this runs or addView throws.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // No handler uses its CallBackFunction, so the page gets no reply. The first handler also
        // ignores data, while the other two pass the raw data string on to the screen they open.
        bridgeWebView.registerHandler("toClassEvaluationRecord", new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
                ParentCommentsWebActivity.startFrom(visitActivity());
            }
        });
        bridgeWebView.registerHandler("toClassEvaluationAttendance", new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
                AttendanceDetailsWebActivity.startFrom(visitActivity(),data);
            }
        });
        bridgeWebView.registerHandler("toClassEvaluationEvaluation", new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
                CommentCourseSelectWebActivity.startFrom(visitActivity(),data);
            }
        });
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onResume() {
        // This runs after super.onResume and needs bridgeWebView to exist already. The empty
        // callback discards whatever the page returns.
        super.onResume();
        // Ask the page to refresh its content whenever the screen comes back
        bridgeWebView.callHandler("wbReload", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Reloads the page currently shown in the web view rather than rebuilding loadURL.
        bridgeWebView.reload();
    }

    @Bind(R.id.container)
    LinearLayout container;

    private String pageParams;

    /**
     * Arguments is Serializable because onViewCreated reads it with getSerializableExtra and casts
     * it back, so a different extra type under that key would fail the cast.
     */
    public static class Arguments implements Serializable {
        public String params;

        public Arguments(String params) {
            this.params = params;
        }
    }
}
