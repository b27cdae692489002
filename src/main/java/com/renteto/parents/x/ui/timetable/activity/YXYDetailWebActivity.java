/*
 * Shows one goods item's detail page inside a JavaScript-bridged web view and answers the page's
 * requests. startFrom puts the goods id in the intent. onViewCreated adds the web view to
 * container, builds the load URL from that id and loads it, keeping the same URL for sharing. The
 * page can call lgShareActivityDetail to open the share popup, or lgSignClass to open
 * HopeSubOrderActivity with the goods id, class type and end date it sends. onResume pushes login
 * details back to the page.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.timetable.HopeSubOrderActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SharePopupWindow;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc:意向艺报名详情
 */
public class YXYDetailWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {


    /**
     * Holds the web view: initWebView adds the bridge web view into it, and initView anchors the
     * share popup to its bottom.
     */
    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // The presenter adds no behaviour of its own here; the screen's work goes through the
        // bridge handlers.
        return new BasePresenter<BaseView>() {
        };
    }


    /**
     * The goods id travels as the GOODS_ID extra, which onViewCreated reads back to build the page
     * URL.
     */
    public static void startFrom(Activity host, String goodsId) {
        Intent intent = new Intent(host, YXYDetailWebActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        LauncherManager.launcher.launch(host, intent);
    }

    @Override
    protected void onViewCreated() {
        // Must run first, because it creates bridgeWebView, which loadUrl below needs.
        initWebView();
        String goodsId = getIntent().getStringExtra("GOODS_ID");
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("goods_id", goodsId);
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails, parameters);
        // Stored for the share popup, but initView reads it only when it first builds the share
        // entity.
        shareUrl = loadURL;
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and all three checks must pass; the page then receives a JSON
        // string with parent_id, token_key and token_val through loginCallback.
        if (RenteToParent.hasLogined() && loginCallback != null && ApiConfig.tokenVisitor != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("parent_id", RenteToParent.getParentId());
                jsonObject.put("token_key", ApiConfig.tokenVisitor.key());
                jsonObject.put("token_val", ApiConfig.tokenVisitor.value());
                loginCallback.onCallBack(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private SharePopupWindow mPopupWindow;
    private CallBackFunction loginCallback;
    private String shareUrl;
    private ShareEntity shareEntity;
    private String is_renewal;
    private String current_time;

    public void initView() {
        // The share entity and popup are built once and then reused, so later changes to shareUrl
        // do not reach the popup.
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    private CallBackFunction shopcarCallBack;
    @Override
    protected void registerCallBack() {
        //分享唤起分享控件
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initView();
            }
        });

        //课程报名
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // If goods_id, calss_type or end_date is missing, getString throws, so no order
                // screen opens and the stack trace is only printed.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String goods_Id = jsonObject.getString("goods_id");
                        String calss_type = jsonObject.getString("calss_type");
                        String end_date = jsonObject.getString("end_date");
                        // HopeSubOrderActivity takes a list of goods ids; here it always holds the
                        // single id sent by the page.
                        List<String> goodsId = new ArrayList<>();
                        goodsId.add(goods_Id);
                        HopeSubOrderActivity.startFrom(visitActivity(), goodsId, end_date,
                                calss_type, "", "", "", "");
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
    protected void initWebView() {
        // pb_loading comes from the layout, while bridgeWebView is built in code and fills
        // container in both directions.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context from ParentApplication rather than with this
        // activity.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page in place instead of rebuilding the URL.
        bridgeWebView.reload();
    }
}
