/*
 * Main class-circle feed screen: ClassCircle.html is loaded into a BridgeWebView built in code and
 * added to the container, with the inherited comment bar below. startFrom sends users who are not
 * logged in to the login screen instead. The page is asked to reload on every resume and when a
 * SEND_MOMENTS result comes back OK, and it can open the detail or message screen through two
 * bridge handlers.
 */
package com.renteto.parents.x.ui.classcircle;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.Map;

public class MonmentsActivity extends BasePingLunActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    public static void startFrom(Activity source) {
        // When not logged in only the login screen opens; this method does not open the feed
        // afterwards.
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(source, MonmentsActivity.class);
            source.startActivity(intent);
        } else {
            LoginActivity.startFrom(source, null);
        }
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // send is looked up before super.onViewCreated because the base attaches its click
        // listener to it there.
        send = (TextView) findViewById(R.id.send);
        super.onViewCreated();
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setCenterTitle(getString(R.string.class_circle));
        // bridgeWebView is created here, so this must come before loadUrl below.
        initWebView();

        // Concatenating with "" yields a String even when the builder returns null, in which case
        // the URL becomes the text "null".
        loadURL = "" + HybridUtils.buildClassCircleUrl("view/ClassCircle/ClassCircle.html", null);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including a return from the detail or message screen; the page's
        // reply is ignored.
        bridgeWebView.callHandler("reload", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    protected void registerCallBack() {
        super.registerCallBack();
        bridgeWebView.registerHandler("goClassCicleDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, String> map = JsonParser.toMaps(data, String.class);
                // Calls without a "msg_id" key are ignored and open nothing.
                if (map.containsKey("msg_id")) {
                    MonmentsDetailActivity.startFrom(visitActivity(), map.get("msg_id"));
                }
            }
        });
        bridgeWebView.registerHandler("goClassCicleComments", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MonmentsMessageActivity.startFrom(visitActivity());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monments;
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context rather than the activity and fills the
        // container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }


    @Override
    protected void onRetryClick() {
        // Retry reloads the current page instead of rebuilding the URL.
        bridgeWebView.reload();
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for SEND_MOMENTS triggers a reload; other request codes and cancelled
        // results do nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SEND_MOMENTS:
                    bridgeWebView.callHandler("reload", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                    break;
            }
        }
    }

    /**
     * Request code compared in onActivityResult.
     */
    public static final int SEND_MOMENTS = 0x21;
}
