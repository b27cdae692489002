/*
 * Shows the about page as a hybrid web page inside a BridgeWebView. onViewCreated first builds the
 * web view into the bound container, then builds the page URL from the system template with the
 * merchant phone as a parameter, and loads it. The page can call back through the callPhone bridge
 * handler, which opens the dialer, and retry reloads the page. The presenter is an empty
 * BasePresenter, so the work happens in the activity.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsWebActivity
        extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>>
        implements BaseView, SearchListActivity.FilterFactorsChangedCallback {


    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Starts this screen through the shared LauncherManager instead of calling startActivity
     * directly.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, AboutUsWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An anonymous subclass supplies a presenter with no behaviour of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run before loadUrl, because bridgeWebView is only assigned in initWebView.
        initWebView();

        Map<String, String> initParams = new HashMap<>();
        // The page receives the merchant phone under the key merchant_phone in the URL built
        // below.
        initParams.put("merchant_phone", HybridUtils.getMerchantPhone());

        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getSystemTemplete(),
                HybridUtils.AboutUs, initParams);

        Log.d("webviewurl:",loadURL);
        bridgeWebView.loadUrl(loadURL);

        Beta.checkUpgrade(false,false);
    }

    @Override
    protected void initWebView() {
        //获取控件
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        // The web view is created in code and sized to fill the container, which must already be
        // bound.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects a JSON object such as {"phone":"123"}, which opens the dialer filled
                // with tel:123; ACTION_DIAL shows the number without placing the call. A null
                // payload is ignored, and invalid JSON or a missing phone key only prints the
                // stack trace.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String phone = jsonObject.getString("phone");

                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    public void refresh(SearchFilter filter) {

    }


}
