/*
 * Class-circle message screen: message.html is loaded into a BridgeWebView built in code, and the
 * toolbar's right button becomes a clear button. Pressing it calls the page's
 * "classCircleMessageClear" handler and ignores the reply. Its onViewCreated and registerCallBack
 * do not call the base versions, so the base keyboard watcher, send listener and setTypewriting
 * handler are not set up on this screen.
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
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class MonmentsMessageActivity extends BasePingLunActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Bound to the same toolbar id, giving access to the right text button used in
     * registerCallBack.
     */
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;

    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, MonmentsMessageActivity.class);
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
        return R.layout.activity_monments_message;
    }

    @Override
    protected void onViewCreated() {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setCenterTitle(getString(R.string.title_message));
        // Only the label is set here; the click listener is attached in registerCallBack.
        toolbar.setRightButtonText(getString(R.string.clear));
        initWebView();

        loadURL = "" + HybridUtils.buildClassCircleUrl("view/ClassCircle/message.html", null);
        Log.d("webviewurl:", loadURL);
        // initWebView has already created bridgeWebView above, so loading here is in order.
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void onResume() {
        // Unlike the feed screen, resuming does not ask the page to reload.
        super.onResume();
    }

    @Override
    protected void registerCallBack() {
        toolbarWrapper.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply is ignored; any visible change after clearing is left to the page.
                bridgeWebView.callHandler("classCircleMessageClear", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
        });
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context and sized to fill the container, as on the other
        // class-circle screens.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }
}
