/*
 * Detail screen for a single class-circle post: the caller's message id travels as an intent extra
 * and is handed in a map to HybridUtils.buildClassCircleUrl when building the
 * ClassCircleDetail.html URL. The WebView is built in code and added to the container, and the
 * inherited comment bar and setTypewriting handler are kept unchanged.
 */
package com.renteto.parents.x.ui.classcircle;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.HashMap;
import java.util.Map;

public class MonmentsDetailActivity extends BasePingLunActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Intent extra key, reused as the key in the URL parameter map.
     */
    private static final String MSG_ID = "msg_id";

    public static void startFrom(Activity source, String msg_id) {
        Intent intent = new Intent(source, MonmentsDetailActivity.class);
        intent.putExtra(MSG_ID, msg_id);
        // Started through LauncherManager rather than a direct startActivity.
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
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monments_detail;
    }

    @Override
    protected void onViewCreated() {
        // super runs first so the base keyboard watcher and send listener are set up before the
        // page loads.
        super.onViewCreated();
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setCenterTitle(getString(R.string.class_circle_detail));
        initWebView();
        Map<String, String> map = new HashMap<String, String>();
        // If the activity was started without the extra, getStringExtra gives null and the map
        // holds null for msg_id.
        map.put("msg_id", getIntent().getStringExtra(MSG_ID));
        loadURL = "" + HybridUtils.buildClassCircleUrl("view/ClassCircle/ClassCircleDetail.html", map);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);

    }


    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Application context, matching the other class-circle screens; the view fills the
        // container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // Adds no handlers of its own, so only the base "setTypewriting" handler is registered.
        super.registerCallBack();
    }
}
