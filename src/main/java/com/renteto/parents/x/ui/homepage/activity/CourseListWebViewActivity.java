/*
 * Shows a course list page in a JS-bridge WebView, driven by a SearchFilter passed in the launch
 * intent. onViewCreated reads the filter and calls initWebView to create the WebView. It then
 * builds a query map from location, city, category and search text, and loads a URL from one of
 * two templates. The handlers in registerCallBack let the page open a course detail, open the
 * search screen, show a share popup or start a sub-order. A search result comes back through
 * onActivityResult and is pushed into the page through the wbSearchList handler.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.timetable.HopeSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SharePopupWindow;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    private String shareUrl;
    private ShareEntity shareEntity;
    /**
     * Created on the first share request and reused afterwards, so its ShareEntity keeps the URL
     * captured at that first request.
     */
    private SharePopupWindow mPopupWindow;
    private SearchFilter searchFilter;
    /**
     * These default to empty strings, so the query map never receives null for name, level or
     * category_name when the filter lacks them.
     */
    private String name = "";
    private String level = "";
    private String category_name = "";

    public static void startFrom(Activity source, SearchFilter filter) {
        // The filter travels as a parcelable extra under SEARCH_FILTER, and that key must match
        // the one onViewCreated reads back.
        BundleBuilder bundleBuilder = new BundleBuilder().addParcelable("SEARCH_FILTER", filter);
        Intent intent = new Intent(source, CourseListWebViewActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Anonymous presenter that adds nothing of its own; the page logic lives in the WebView
        // and its bridge handlers.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // Each value falls back to "" when it is missing or empty. For example, a category with a
        // null name and level "2" gives category_name "" and level "2".
        if (searchFilter.getCategory() != null) {
            category_name = TextUtils.isEmpty(searchFilter.getCategory().getName()) ? "" : searchFilter.getCategory().getName();
            level = TextUtils.isEmpty(searchFilter.getCategory().getLevel()) ? "" : searchFilter.getCategory().getLevel();
        }
        if (searchFilter.getCondition() != null) {
            name = TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        }
        // Must come before loadUrl below, because it creates bridgeWebView and attaches it to
        // container.
        initWebView();
        Map<String, String> map = new HashMap<>();
        map.put("lng", SpsActions.lng());
        map.put("lat", SpsActions.lat());
        map.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        map.put("category_name", category_name);
        map.put("category_class_level", level);
        map.put("name", name);
        map.put("tpl_config", HybridUtils.getCourseTPLConfig());
        //长线课程
        if (1 == searchFilter.getGoodType()) {
            loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.perennialClass, map);
        } else {
            //短线课程
            loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.shortPeriodClass, map);
        }
        // Kept so the share popup built in initView can share the page that was loaded.
        shareUrl = loadURL;
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    //设置页面布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // pb_loading and bridgeWebView are base-class fields filled here. The WebView is created
        // in code and added to container, filling it in both directions.
        pb_loading = ((ProgressBar) findViewById(R.id.pb_loading));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // registerHandler is called on bridgeWebView, so initWebView must already have created it.
        // The page's data is passed unchanged to CourseDetailWebActivity, and the reply callback
        // is not invoked.
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the search screen with the current filter. A chosen filter comes back
                // through onActivityResult.
                SearchActivity.forResultFrom(CourseListWebViewActivity.this, searchFilter, true);
            }
        });
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Shows the share popup; the data sent by the page is ignored.
                initView();
            }
        });
        //长短线报名前选班的情况
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Needs goods_id, calss_type and end_date as JSON strings. If any is missing,
                // getString throws, the exception is printed and no screen opens. For example,
                // {"goods_id":"7","calss_type":"a","end_date":"x"} starts HopeSubOrderActivity
                // with goods list ["7"], end date "x", class type "a" and four empty strings.
                if (data != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        String goods_Id = jsonObject.getString("goods_id");
                        String calss_type = jsonObject.getString("calss_type");
                        String end_date = jsonObject.getString("end_date");
                        List<String> goodsId = new ArrayList<>();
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
    protected void initTitleBar() {


    }

    public void initView() {
        // The popup and its share text are built once. The text strings are fixed; only the URL
        // comes from shareUrl.
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        // Anchored to container at the bottom edge with no offset.
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a condition-filter request that returns the matching result code is forwarded; any
        // other result is ignored here.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter conditionFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject condition = new JSONObject();
            try {
                // Only the search text is sent, as {"name": ...}; the other fields of the returned
                // filter are not passed to the page.
                condition.put("name", conditionFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //回调JS方法
            bridgeWebView.callHandler("wbSearchList", condition.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });

        }
    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page in place rather than rebuilding the URL from the filter.
        bridgeWebView.reload();
    }
}
