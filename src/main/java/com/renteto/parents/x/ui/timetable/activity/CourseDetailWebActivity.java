/*
 * Hosts a JS-bridge web view that shows a course detail page. Intent extras from either startFrom
 * overload become query parameters. onViewCreated builds two URLs through HybridUtils: one that it
 * loads, and one kept for sharing. The page calls back into native code through two registered
 * handlers. One opens a share popup built from the share URL. The other parses a sign-up payload
 * and opens HopeSubOrderActivity. onResume sends parent id and token to a pending login callback
 * once the user is logged in.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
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

public class CourseDetailWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    private CallBackFunction shopcarCallBack;
    /**
     * Page callback that onResume answers with parent id and token; in the shown code it is only
     * read, never cleared, so every resume while logged in answers it again.
     */
    private CallBackFunction loginCallback;
    private String current_time;
    /**
     * Read from the ISREBEWAL extra; besides the URL, it is forwarded to HopeSubOrderActivity by
     * the lgSignClass handler instead of a value from the page payload.
     */
    private String is_renewal;
    private SharePopupWindow mPopupWindow;
    private ShareEntity shareEntity;
    /**
     * Set in onViewCreated and captured into shareEntity the first time the popup is built.
     */
    private String shareUrl;


    /**
     * params is the page data ({"goods_id": ...}); GOODS_ID is taken from its goods_id, while
     * ISREBEWAL, CURRENTTIME and COURSE_ORDER_ID read as null in onViewCreated and go into the URL
     * maps as null.
     */
    public static void startFrom(Activity source, String params) {
        Intent intent = new Intent(source, CourseDetailWebActivity.class);
        intent.putExtra("PARAMS", params);
        try {
            intent.putExtra("GOODS_ID", new JSONObject(params).getString("goods_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * goodsType is stored under the PARAMS key, so in onViewCreated it becomes the "type" query
     * parameter, just as the whole JSON string does in the other overload.
     */
    public static void startFrom(Activity source,String goodsId,String goodsType,String is_renewal,String current_time,String course_order_id) {
        Intent intent = new Intent(source, CourseDetailWebActivity.class);
        intent.putExtra("GOODS_ID",goodsId);
        intent.putExtra("PARAMS", goodsType);
        intent.putExtra("ISREBEWAL",is_renewal);
        intent.putExtra("CURRENTTIME",current_time);
        intent.putExtra("COURSE_ORDER_ID",course_order_id);
        LauncherManager.launcher.launch(source, intent);
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Anonymous presenter with no behaviour; this screen makes no presenter calls, since its
        // content comes from the web page.
        return new BasePresenter<BaseView>() {

        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first: it creates bridgeWebView and attaches it to container, and loadUrl below
        // needs it.
        initWebView();
        String goodsId = getIntent().getStringExtra("GOODS_ID");
        String params = getIntent().getStringExtra("PARAMS");
        String course_order_id = getIntent().getStringExtra("COURSE_ORDER_ID");
        is_renewal = getIntent().getStringExtra("ISREBEWAL");
        current_time = getIntent().getStringExtra("CURRENTTIME");

        // Missing extras come back as null and are stored as null map values.
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        map.put("type", params);
        map.put("is_renewal", is_renewal);
        map.put("current_time",current_time);
        map.put("course_order_id", course_order_id);

        // Parameters of the URL that is shared
        Map<String, String> shareMap = new HashMap<>();
        shareMap.put("id", goodsId);
        shareMap.put("type", params);
        shareMap.put("course_order_id", course_order_id);
        map.put("is_renewal", is_renewal);
        // Only the share URL carries resource=app; it also has no current_time entry.
        shareMap.put("resource", "app");
        // The empty-string prefix forces a String, so a null result becomes the text "null" rather
        // than a null reference.
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails, map);
        shareUrl = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails,shareMap);
        Log.d("webviewurl:",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both checks must pass, and the token visitor must exist, before the page gets
        // {"parent_id", "token_key", "token_val"} as one JSON string.
        if (RenteToParent.hasLogined() && loginCallback != null) {
            if (ApiConfig.tokenVisitor != null) {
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
    }

    /**
     * Shows the share popup window.
     */
    public void initView() {
        // The popup and its ShareEntity are built once, on the first share request, and reused
        // afterwards; shareUrl must already be set, which onViewCreated does before the page can
        // call in.
        if (mPopupWindow==null){
            shareEntity = new ShareEntity(shareUrl,"", "\u4eb2\u4eec\uff0c\u7ed9\u4f60\u4eec\u63a8\u8350\u4e00\u4e2a\u6d3b\u52a8\uff0c\u90fd\u89c9\u5f97\u4e0d\u9519\u54e6", "\u9080\u60a8\u4e00\u8d77\u62a5\u540d");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        // Shown at the bottom of the window, anchored on container, with zero offsets.
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void registerCallBack() {
        // Share
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload and the response callback are both ignored; the page gets no reply.
                initView();
            }
        });

        // Sign up for a class
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A null payload does nothing; any of the six keys missing makes getString throw,
                // so the catch logs it and no screen opens.
                if (data!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(data);
                        String goods_Id=jsonObject.getString("goods_id");
                        String calss_type=jsonObject.getString("calss_type");
                        String end_date=jsonObject.getString("end_date");
                        String start_date=jsonObject.getString("start_date");
                        String currentTime=jsonObject.getString("current_time");
                        String courseOrderId=jsonObject.getString("course_order_id");
                        // The single goods id is wrapped in a one-element list for
                        // HopeSubOrderActivity.startFrom.
                        List<String> goodsId=new ArrayList<>();
                        goodsId.add(goods_Id);
                        // Mixes sources: current_time and course_order_id come from the payload,
                        // while is_renewal comes from this activity's intent.
                        HopeSubOrderActivity.startFrom(visitActivity(),goodsId,end_date,calss_type,is_renewal,currentTime,start_date,courseOrderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the container and pb_loading ids used by the binder and
        // initWebView.
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view is created in code with the application context and fills container via
        // MATCH_PARENT on both axes.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the web view currently holds, not loadURL.
        bridgeWebView.reload();
    }

}
