/*
 * Shows a campus detail page as web content in a BridgeWebView and turns calls from that page into
 * native actions. onViewCreated first calls initWebView, which creates and attaches bridgeWebView
 * and so has to come before loading. It then builds the page URL from the merchant phone, the
 * location, a comment template config and the PARAMS extra, and loads it. registerCallBack maps
 * named page events to dialling the merchant or to opening the comments, course, teacher and media
 * screens, and three of those handlers pass on the raw data string the page sent.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.timetable.activity.CommentsWebViewActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CampusDetailWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView, SearchListActivity.FilterFactorsChangedCallback {
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * params is an opaque string that is passed to the page unchanged as page_param.
     */
    public static void startFrom(Activity from, String params) {
        Intent intent = new Intent(from, CampusDetailWebViewActivity.class);
        intent.putExtra("PARAMS", params);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An anonymous presenter with no overrides, since every action on this screen is driven by
        // the web page.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        String params = getIntent().getStringExtra("PARAMS");
        initWebView();
        // These values are read once here, and onRetryClick reloads the current page rather than
        // rebuilding this URL. Changes to phone or location therefore reach the page only when the
        // activity is created again.
        Map<String, String> map = new HashMap<>();
        map.put("merchant_phone", HybridUtils.getMerchantPhone());
        map.put("lng", SpsActions.lng());
        map.put("lat", SpsActions.lat());
        map.put("tpl_config", HybridUtils.getCommentTPLConfig());
        map.put("page_param", params);
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCampusTemplete(), HybridUtils.CampusDetails, map);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        // pb_loading comes from the layout, while the web view is created in code and added to
        // container, filling it in both directions.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data is ignored and the number is always the merchant phone; nothing
                // happens when it is empty, and the dialer only shows the number.
                String telphone = HybridUtils.getMerchantPhone();
                if (!TextUtils.isEmpty(telphone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        bridgeWebView.registerHandler("toSchoolDetailEvaluation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data string is forwarded unchanged, as in the course and teacher
                // handlers below.
                CommentsWebViewActivity.startFrom(CampusDetailWebViewActivity.this, data);
            }
        });
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CourseDetailWebActivity.startFrom(CampusDetailWebViewActivity.this.visitActivity(), data);
            }
        });
        bridgeWebView.registerHandler("toTeacherDetailIntroduce", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                TeacherDetailWebActivity.startFrom(CampusDetailWebViewActivity.this.visitActivity(), data);
            }
        });
        bridgeWebView.registerHandler("toSchoolPhotoVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // data must be a JSON object holding campus_id. If it does not parse or lacks
                    // that key, the JSONException is printed and no screen opens.
                    JSONObject json = new JSONObject(data);
                    String campus_id = json.getString("campus_id");
                    Intent intent = new Intent(CampusDetailWebViewActivity.this.visitActivity(), MediasActivity.class);
                    intent.putExtra("CAMPUS_ID", campus_id);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_campus_search;
    }

    @Override
    public void refresh(SearchFilter filter) {

    }

    @Override
    protected void onRetryClick() {
        // Reloads the web view's current page rather than rebuilding the URL from onViewCreated.
        bridgeWebView.reload();
    }

    @Override
    protected void initTitleBar() {

    }
}
