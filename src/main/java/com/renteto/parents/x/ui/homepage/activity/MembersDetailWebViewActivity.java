/*
 * Shows a membership detail page in a bridged web view and turns the page's buy request into a
 * package order. startFrom packs the member id and the current member type id into the intent.
 * onViewCreated reads them back, builds the page URL and loads it. The buyMember handler hands the
 * id sent by the page to the presenter. When the presenter delivers the order through
 * providerMembersPackageOrder, the activity opens the order confirmation screen and closes itself.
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

public class MembersDetailWebViewActivity extends BaseMvpWebViewActivity<BuyMembersView, BuyMermbersPresenter> implements BuyMembersView {
    /**
     * Intent extra key whose text also serves as the member_id URL parameter name in
     * onViewCreated.
     */
    public static final String MEMBERID = "member_id";
    public static final String MEMBERITYPEID = "member_type_id";
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * The two ids are stored under MEMBERID and MEMBERITYPEID, the keys onViewCreated reads them
     * back with; a null id is stored and read back as null.
     */
    public static void startFrom(Activity source, String member_id, String now_member_type_id) {
        Intent intent = new Intent(source, MembersDetailWebViewActivity.class);
        intent.putExtra(MEMBERID, member_id);
        intent.putExtra(MEMBERITYPEID, now_member_type_id);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BuyMermbersPresenter createPresenter() {
        return new BuyMermbersPresenter();
    }

    @Override
    public void providerMembersPackageOrder(BuyMembersPackageResponse.ResultBean result) {
        // finish runs right after the launch, so backing out of the confirmation screen does not
        // return to this page.
        HopePayOrderConfirmActivity.startFrom(visitActivity(), result, true, HopePayOrderConfirmActivity.OrderEnum.MemberPackage);
        finish();
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first because it creates bridgeWebView, which the loadUrl call
        // below dereferences.
        initWebView();
        String memberId = getIntent().getStringExtra(MEMBERID);
        String memberTypeId = getIntent().getStringExtra(MEMBERITYPEID);
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put(MEMBERID,memberId);
        // The type id travels under now_member_type_id, so the extra key and the URL parameter
        // name differ here.
        paramMap.put("now_member_type_id",memberTypeId);
        // The empty-string prefix makes loadURL a String even if the builder returns null, in
        // which case it holds the text null.
        this.loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.memberPrivilegeInfo,paramMap);
        bridgeWebView.loadUrl(loadURL);
    }


    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // pb_loading is looked up by id here rather than bound, so activity_hybrid_view must
        // contain that id.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is created in code with match-parent size and added to the bound container,
        // so container must already be bound when this runs.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("buyMember", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // A null payload is ignored. A payload that is not JSON or has no member_id string
                // makes the constructor or getString throw; the exception is only printed, so no
                // order is requested and the page gets no reply.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String packageId = jsonObject.getString("member_id");
                        _presenter.buyMermbersPackage(packageId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
