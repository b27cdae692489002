/*
 * Shows an account web page inside a bridge web view that is created in code and added to the
 * bound container. onViewCreated first calls initWebView so bridgeWebView exists, then builds the
 * URL through HybridUtils with an empty parameter map and loads it. Two JavaScript handlers let
 * the page ask for the native share popup or open the order screen. On resume, login details are
 * sent back through a held bridge callback when one is present.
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
 * 账号网页界面
 */
public class AccountWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Bridge callback that onResume answers with the parent id and token; it is used only when it
     * is not null.
     */
    private CallBackFunction loginCallback;

    private ShareEntity shareEntity;
    private CallBackFunction shopcarCallBack;
    private String shareUrl;
    private SharePopupWindow mPopupWindow;

    /**
     * Starts the screen with no extras, through LauncherManager rather than a direct
     * startActivity.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, AccountWebActivity.class);
        LauncherManager.launcher.launch(activity,intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous subclass serves as the presenter, because the screen's behaviour
        // lives in the page and the bridge handlers.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        getIntent().getStringExtra("GOODS_ID");
        Map<String, String> map = new HashMap<>();
        loadURL ="" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.huiersenAccount, map);
        bridgeWebView.loadUrl(loadURL);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page is sent the parent id and token again each time the
        // activity comes back while the user is logged in and both the callback and the token
        // exist.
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
    /**
     * Builds the share popup only on the first call and then reuses it, so the share URL is the
     * loadURL value at that moment; each call shows the popup at the bottom of container.
     */
    public void initView() {
        if (mPopupWindow == null) {
            shareUrl = loadURL;
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }
    @Override
    protected void registerCallBack() {
        //通知分享
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initView();
            }
        });
        // Expects JSON with goods_id, calss_type and end_date; getString throws when any key is
        // missing, and the catch then skips navigation. The page's callback function is never
        // answered here.
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        if (data != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String goods_Id = jsonObject.getString("goods_id");
                                String calss_type = jsonObject.getString("calss_type");
                                String end_date = jsonObject.getString("end_date");
                                List<String> goodsId = new ArrayList<String>();
                                // The order screen takes a list of goods ids, so the single id is
                                // wrapped in a one-element list.
                                goodsId.add(goods_Id);
                                HopeSubOrderActivity.startFrom(visitActivity(), goodsId, end_date, calss_type, "", "", "", "");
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

    /**
     * Left empty, so no native title bar is set up for this page.
     */
    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        // Fills the inherited progress bar field from the layout before the web view is created.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built with the application context and full-size layout params, then
        // added to container, so container must already be bound.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the web view currently shows rather than rebuilding loadURL.
        bridgeWebView.reload();
    }
}
