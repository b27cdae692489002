/*
 * Shows the campus list as a hybrid web page inside a JS-bridge web view. The page URL is built
 * from the search condition carried in the launching intent, plus the stored city and coordinates.
 * The page drives navigation through two registered bridge handlers: one opens the native search
 * screen for a result, and the other opens a campus detail screen with the data the page sends.
 * When the search screen returns a filter, its condition is passed back to the page through the
 * wbSearchList handler as JSON, instead of loading a new URL. The refresh callback from the filter
 * interface does nothing here.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.BundleBuilder;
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

/**
 * 校区查詢
 */

public class CampusSearchWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView, SearchListActivity.FilterFactorsChangedCallback {
    /**
     * Sent as the page's name argument; it stays empty when the filter carries no condition.
     */
    private String name = "";
    private SearchFilter searchFilter;
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Stores the filter under the SEARCH_FILTER key, which onViewCreated reads back and
     * dereferences directly, so the filter passed in must not be null.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter) {
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, CampusSearchWebViewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter satisfies the base class; no presenter behaviour is added.
        return new BasePresenter<BaseView>() {

        };
    }

    @Override
    protected void onViewCreated() {
        searchFilter= getIntent().getParcelableExtra("SEARCH_FILTER");
        if (searchFilter.getCondition() != null) {
            name = TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        }
        // Must run before the URL is loaded, because it creates the bridgeWebView that loadUrl is
        // called on.
        initWebView();
        Map<String, String> args = new HashMap<>();
        // The default city code is passed to cityId as its fallback value.
        args.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        args.put("name", name);
        args.put("lng", SpsActions.lng());
        args.put("lat", SpsActions.lat());
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCampusTemplete(), HybridUtils.CampusList, args);
        Log.d("webviewurl:",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view is created in code rather than declared in the layout, and it fills
        // container through the MATCH_PARENT parameters.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(lp);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // Opens the search screen expecting a result, which comes back through onActivityResult;
        // the page's data is ignored, and the callback function is not invoked.
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                SearchActivity.forResultFrom(CampusSearchWebViewActivity.this, searchFilter, true);
            }

        });
        bridgeWebView.registerHandler("toSchoolDetailMain", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Hands the page's raw data string to the detail screen without parsing it.
                CampusDetailWebViewActivity.startFrom(visitActivity(), data);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the condition-filter request paired with its matching result code is handled; any
        // other result is ignored.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER){
            SearchFilter filter=data.getParcelableExtra("SEARCH_FILTER");
            JSONObject obj = new JSONObject();
            try {
                // Builds a payload such as {"name":"math"} from the returned condition.
                obj.put("name", filter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response callback is empty, so any reply from the page is dropped.
            bridgeWebView.callHandler("wbSearchList", obj.toString(), new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }

            });
        }
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever URL the web view currently holds.
        bridgeWebView.reload();
    }

    @Override
    public void refresh(SearchFilter _searchFilter) {
    }
}
