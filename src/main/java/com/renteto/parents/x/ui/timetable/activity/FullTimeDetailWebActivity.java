/*
 * Shows a detail web page through a BridgeWebView and answers two native calls from the page.
 * startFrom passes a string under "PARAMS". onViewCreated builds the web view inside container,
 * puts that string into the URL as page_param and loads it. The page's callPhone opens the dialer
 * with the merchant phone. Its subOrder either hands goods_id to the presenter or, for a
 * logged-out user, opens the login screen. When the presenter returns an order, showFullTimeOrder
 * opens the order screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.FullTimeSubOrderActivity;
import com.renteto.parents.x.ui.homepage.presenter.FullTimeDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.FullTimeDetailView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FullTimeDetailWebActivity extends BaseMvpWebViewActivity<FullTimeDetailView, FullTimeDetailPresenter>
        implements FullTimeDetailView {

    @Bind(R.id.container)
    LinearLayout container;


    public static void startFrom(Activity source, String params) {
        Intent intent = new Intent(source, FullTimeDetailWebActivity.class);
        intent.putExtra("PARAMS", params);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected FullTimeDetailPresenter createPresenter() {
        return new FullTimeDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Must run first, because bridgeWebView is created there and used for loading just below.
        initWebView();
        String params = getIntent().getStringExtra("PARAMS");
        Map<String, String> map = new HashMap<>();
        map.put("page_param", params);
        // Concatenating with "" turns a null result into the text "null" rather than a null
        // reference.
        loadURL = "" + HybridUtils.buildLoadUrl("0", HybridUtils.FullTimeDetails, map);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void registerCallBack() {
        // Ignores both the page's data and its callback, so the page gets no reply.
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                String telphone = HybridUtils.getMerchantPhone();
                if (!TextUtils.isEmpty(telphone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; an empty
                    // merchant phone skips this step entirely.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        bridgeWebView.registerHandler("subOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                //检查登录。
                if(RenteToParent.hasLogined()){

                    // A null payload is ignored. Malformed JSON or a missing goods_id throws
                    // JSONException, which is only printed, so no order request is made.
                    if(data!=null){
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String course_id = jsonObject.getString("goods_id");
                            _presenter.getSumitOrder(course_id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }else {
                    // The subOrder request is dropped here, and nothing in this handler resumes it
                    // after login.
                    LoginActivity.startFrom(visitActivity(),null);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built on the application context, not this activity, and sized to fill its parent.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        // container is set by the view binder, so binding must happen before initWebView runs.
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }
    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the web view currently holds.
        bridgeWebView.reload();
    }


    @Override
    public void showFullTimeOrder(FullTimeSubResponse.FullTimeOrder response) {
        // Passes the presenter's order response unchanged to the order screen.
        FullTimeSubOrderActivity.startFrom(visitActivity(), response);
    }

    @Override
    public void showCodeError(String errorCode) {

    }
}
