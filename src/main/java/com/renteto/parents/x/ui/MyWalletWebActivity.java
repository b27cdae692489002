/*
 * Shows the wallet web page inside a BridgeWebView added to the layout's container at runtime.
 * onViewCreated creates the view, then builds the page address with the login token and account
 * details as query parameters and loads it; a retry reloads whatever page is showing.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MyWalletWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {


    @Bind(R.id.container)
    LinearLayout container;


    /**
     * Starts the activity through the shared LauncherManager with an explicit intent.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, MyWalletWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty presenter, so this screen makes no requests of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first: bridgeWebView stays null until initWebView creates it, and loadUrl below
        // needs it.
        initWebView();
        String key = ApiConfig.tokenVisitor.key();
        String val = ApiConfig.tokenVisitor.value();
        loadURL = Api.DOMAIN_XIAOHE + "view/Distribution/MyWallet.html?token_key=" + key + "&token_val=" + val + "&parent_id=" + RenteToParent.getParentId() +
                "&platform_id=" + "YOUR_PLATFORM_ID&project_id=" + ApiConfig.getProjectId() +"&phone="+ RenteToParent.phone() + "&merchant_id="+ApiConfig.getMerchantId();
        // the query string carries the access token, so only the page address is logged
        Log.d("webviewurl:",Api.DOMAIN_XIAOHE + "view/Distribution/MyWallet.html");
        bridgeWebView.loadUrl(loadURL);
    }



    @Override
    protected void registerCallBack() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_wallet;
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Created in code with the application context and sized to fill container, so the layout
        // itself holds no web view.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page rather than rebuilding the address.
        bridgeWebView.reload();
    }


}
