/*
 * Shows a rolling-course search list in a JS bridge web view, built from a SearchFilter passed in
 * the SEARCH_FILTER extra. onViewCreated copies the filter's condition and its category name and
 * level into fields, then creates the web view and loads a list URL. Longitude, latitude and city
 * id from SpsActions are added to that URL. The page can open a course's detail screen or the
 * native search screen. The search result returns through onActivityResult and is pushed into the
 * page through the wbSearchList handler without reloading. searchFilter stays the one from the
 * intent and is what the search screen is opened with.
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

public class RollingSearchWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * These values are sent to the page as query parameters; they start empty, so a filter with no
     * condition or category gives empty parameters rather than null ones.
     */
    private String name="";
    private String level="";
    private String category_name="";

    private SearchFilter searchFilter;
    /**
     * The filter travels as a Parcelable under SEARCH_FILTER; the same key is read back in
     * onViewCreated and from the search screen's result.
     */
    public static void startFrom(Activity source, SearchFilter filter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", filter);
        Intent intent = new Intent(source, RollingSearchWebActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(source, intent);

    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter fills the MVP slot, since this screen calls no presenter
        // methods.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
      searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
       // A null condition leaves name at its empty default; otherwise the condition is used.
       if(searchFilter.getCondition()!=null){
           name =TextUtils.isEmpty(searchFilter.getCondition())?"":searchFilter.getCondition();
       }
        // Category name and level are read only when a category is set; a null or empty value
        // becomes an empty string.
        if(searchFilter.getCategory()!=null){
            category_name = TextUtils.isEmpty(searchFilter.getCategory().getName())?"":
                    searchFilter.getCategory().getName();
            level = TextUtils.isEmpty(searchFilter.getCategory().getLevel())?"":
                    searchFilter.getCategory().getLevel();
        }

        // Must come before the load, because initWebView creates bridgeWebView.
        initWebView();
        Map<String,String> map = new HashMap<>();
        map.put("lng", SpsActions.lng());
        map.put("lat",SpsActions.lat());
        // The default city's code is passed to cityId as its fallback value.
        map.put("city_id",SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        map.put("category_name",category_name);
        map.put("category_class_level",level);
        map.put("name",name);
        // The list page uses the same rolling template as the detail page, with RollingList as the
        // page key.
        loadURL=""+ HybridUtils.buildLoadUrl(HybridUtils.getRollingTemplete(),HybridUtils.RollingList,map);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        pb_loading=(ProgressBar)findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the detail screen, this web view is created with the activity as its context.
        bridgeWebView=new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toScrollClassDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // The page's raw data string is forwarded unchanged and becomes the detail page's
                // page_param.
                RollingDetailsWebActivity.startFrom(visitActivity(),data);

            }

        });
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // Opens the search screen for a result, using the filter this screen started with;
                // the answer arrives in onActivityResult.
                SearchActivity.forResultFrom(RollingSearchWebActivity.this, searchFilter, true);

            }

        });
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the search page opened from "toSearchPage"
        if(requestCode==Constants.REQUEST_CODE_CONDITION_FILTER&&resultCode==Constants.RESULT_CODE_CONDITION_FILTER){
            // Only the returned condition is used; any category in the result is ignored, and the
            // stored fields and searchFilter keep the values from the first load.
            SearchFilter conditionFilter =  data.getParcelableExtra("SEARCH_FILTER");
            JSONObject condition = new JSONObject();
            try {
                // A condition of "piano" gives {"name":"piano"}; putting a null value leaves the
                // key out, so the page receives {}.
                condition.put("name",conditionFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The condition goes to the page's wbSearchList handler instead of a new URL load; the
            // page's reply is ignored.
            bridgeWebView.callHandler("wbSearchList", condition.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });

        }
    }

    @Override
    protected void onRetryClick() {
        // Reloads the page currently in the web view instead of rebuilding the URL.
        bridgeWebView.reload();
    }
}
