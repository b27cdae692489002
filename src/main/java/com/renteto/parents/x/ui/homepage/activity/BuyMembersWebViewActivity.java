/*
 * Hosts a hybrid web page for buying a membership package and turns the page's buy request into a
 * native order. startFrom puts a member id in the intent. onViewCreated first creates the web view
 * inside container, then builds the page URL from that id with HybridUtils and loads it. The page
 * calls the buyMember bridge handler with JSON holding member_id, which goes to the presenter. The
 * presenter's answer arrives in providerMembersPackageOrder, which opens the order confirmation
 * screen and closes this one. bridgeWebView, pb_loading and loadURL are fields inherited from
 * BaseMvpWebViewActivity.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.BuyMembersPackageResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.BuyMermbersPresenter;
import com.renteto.parents.x.ui.homepage.view.BuyMembersView;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyMembersWebViewActivity extends BaseMvpWebViewActivity<BuyMembersView, BuyMermbersPresenter> implements BuyMembersView {

    @Bind(R.id.container)
    LinearLayout container;

    public static final String MEMBERID = "memberId";

    /**
     * The id is stored under MEMBERID and read back in onViewCreated.
     */
    public static void startFrom(Activity source, String memberId) {
        Intent intent = new Intent(source, BuyMembersWebViewActivity.class);
        intent.putExtra(MEMBERID, memberId);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BuyMermbersPresenter createPresenter() {
        return new BuyMermbersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void onViewCreated() {
        // Must run before loadUrl, because it creates bridgeWebView.
        initWebView();
        String memberId = getIntent().getStringExtra(MEMBERID);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("member_id", memberId);
        // The id goes into HybridUtils.buildHopeArtLoadUrl under the key member_id, along with
        // HybridUtils.lighten. The leading empty string makes the result a String, which is kept
        // in the inherited loadURL.
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.lighten, paramMap);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        // Creates the web view in code and adds it to container at full width and height, so
        // container must already be bound before this runs.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page in place instead of building loadURL again.
        bridgeWebView.reload();
    }

    @Override
    public void providerMembersPackageOrder(BuyMembersPackageResponse.ResultBean result) {
        // Passes the order result along with true and the MemberPackage order type. Finishing here
        // means pressing Back on the confirmation screen does not return to this page.
        HopePayOrderConfirmActivity.startFrom(visitActivity(), result, true, HopePayOrderConfirmActivity.OrderEnum.MemberPackage);
        finish();
    }

    @Override
    protected void registerCallBack() {
        // The handler name must match the one the page calls. Null data is ignored. JSON without a
        // string member_id is caught and logged, so no purchase starts. The callback function is
        // not called on any path.
        bridgeWebView.registerHandler("buyMember", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    String packageId;
                    try {
                        packageId = new JSONObject(data).getString("member_id");
                        _presenter.buyMermbersPackage(packageId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Left empty, so this screen sets up no title bar of its own.
     */
    @Override
    protected void initTitleBar() {

    }

}
