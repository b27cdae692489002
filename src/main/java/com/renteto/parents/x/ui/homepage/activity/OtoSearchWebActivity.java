/*
 * Shows one-to-one course search results in a bridge web view that is built in code and placed
 * inside the container layout. onViewCreated reads the SearchFilter extra and turns its category
 * name, level and search text into query parameters, along with the stored location and the
 * default city. It then loads the address HybridUtils builds from them. Calls from the page open a
 * course's detail screen or the native search page. The search result is pushed back into the page
 * through the wbSearchList handler rather than by rebuilding the address.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsWebActivity;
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

public class OtoSearchWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    private SearchFilter searchFilter;
    /**
     * Default to empty strings so a filter without a category or condition still sends each query
     * key, just with an empty value.
     */
    private String name = "";//搜索名
    private String level = ""; //课程等级
    private String category_name = "";//分类名称

    public static void startFrom(Activity source, SearchFilter searchFilter) {
        BundleBuilder bundleBuilder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(source, OtoSearchWebActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // A category with a missing name or level contributes "" rather than null.
        if (searchFilter.getCategory() != null) {
            category_name = TextUtils.isEmpty(searchFilter.getCategory().getName()) ? "" : searchFilter.getCategory().getName();
            level = TextUtils.isEmpty(searchFilter.getCategory().getLevel()) ? "" : searchFilter.getCategory().getLevel();

        }
        if (searchFilter.getCondition() != null) {
            name = TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        }
        initWebView();
        // Every key is always present. For example, with no category the page receives
        // category_name and category_class_level as empty strings, and lng and lat come from
        // SpsActions.
        Map<String, String> params = new HashMap<>();
        params.put("lng", SpsActions.lng());
        params.put("lat", SpsActions.lat());
        params.put("city_id", Constants.DefaultCity.DEFAULT.getCityCode());
        params.put("category_name", category_name);
        params.put("category_class_level", level);
        params.put("name", name);
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getOtoTemplete(), HybridUtils.OtoList, params);

        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // The web view is created here, sized to fill the container, instead of coming from the
        // layout. onViewCreated calls this before loadUrl, so bridgeWebView must be assigned
        // first.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The page's data string is passed unchanged as the detail screen's argument.
        bridgeWebView.registerHandler("toOneToOneDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                OneToOneDetailsWebActivity.startFrom(visitActivity(), data);
            }
        });
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The current filter seeds the search page, and its answer comes back through
                // onActivityResult.
                SearchActivity.forResultFrom(OtoSearchWebActivity.this, searchFilter, true);
            }
        });
    }

    /**
     * Overridden with an empty body, so this screen performs no title-bar setup of its own.
     */
    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with the filter request code and filter result code is handled. The new
        // search text goes to the page as a JSON object with a single name key, and the page's
        // reply is ignored. The searchFilter field is not replaced, so a later toSearchPage call
        // opens with the original filter.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter newFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("name", newFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bridgeWebView.callHandler("wbSearchList", jSONObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the web view currently shows rather than rebuilding loadURL.
        bridgeWebView.reload();
    }
}
