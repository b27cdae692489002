/*
 * Shows a web list through a BridgeWebView and has no presenter logic of its own. onViewCreated
 * builds the web view, adds the stored longitude, latitude and city id to the URL, and loads it.
 * The page's toFullTimeDetail call opens the detail screen with the page's payload. A filter
 * result that arrives in onActivityResult is forwarded to the page's wbSearchList handler as JSON
 * with a name field.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.Constants;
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

public class FullTimeWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {


    @Bind(R.id.container)
    LinearLayout container;


    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, FullTimeWebActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous subclass satisfies the base class; this screen makes no presenter
        // calls.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {

        initWebView();
        Map<String, String> map = new HashMap<>();
        map.put("lng", SpsActions.lng());
        map.put("lat", SpsActions.lat());
        // Uses the default city's code when no city id is stored.
        map.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        loadURL = "" + HybridUtils.buildLoadUrl("0", HybridUtils.FullTimeList, map);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }


    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Unlike the detail screen, this web view is built on the activity context.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }


    @Override
    protected void registerCallBack() {

        bridgeWebView.registerHandler("toFullTimeDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's payload is passed unchanged and becomes page_param in the detail page
                // URL.
                FullTimeDetailWebActivity.startFrom(visitActivity(), data);
            }
        });

    }


    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must match; any other result is ignored.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter conditionFilter = data.getParcelableExtra("SEARCH_FILTER");
            //调用网页js方法，传递数据
            JSONObject condition = new JSONObject();
            // If getCondition returns null, put removes the key, so the page receives an empty
            // object.
            try {
                condition.put("name", conditionFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The callback ignores whatever the page sends back.
            bridgeWebView.callHandler("wbSearchList", condition.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });

        }
    }


    @Override
    protected void onRetryClick() {
        // Retry reloads the web view's current page.
        bridgeWebView.reload();
    }

}
