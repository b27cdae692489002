/*
 * Shows teacher search results as a hybrid web page and relays later search changes to it.
 * startFrom passes a SearchFilter in the intent. onViewCreated reads its keyword, builds the
 * bridge web view, and loads a teacher list URL carrying the keyword and the current city id. The
 * page can ask to open the search screen, which returns a new filter through onActivityResult, or
 * to open a teacher's detail. A returned keyword is handed to the loaded page through the
 * wbSearchList handler instead of reloading the URL.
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

/**
 * 搜索结果页面
 */
public class TeacherSearchWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>> implements BaseView,SearchListActivity.FilterFactorsChangedCallback{
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Filter from the launching intent, and also what toSearchPage hands back to the search
     * screen.
     */
    private SearchFilter searchFilter;
    //关键字
    private String name="";

    /**
     * The filter goes under SEARCH_FILTER, the key onViewCreated reads it from.
     */
    public static void startFrom(Activity source,SearchFilter filter){
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", filter);
        Intent intent = new Intent(source, TeacherSearchWebActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(){};
    }

    @Override
    protected void onViewCreated() {
        searchFilter=getIntent().getParcelableExtra("SEARCH_FILTER");
        // A null condition leaves name as "", and otherwise the value is copied, so "math" becomes
        // name "math" and an empty condition stays empty.
        if(searchFilter.getCondition()!=null){
            name= TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        }
        initWebView();
        Map<String,String> map=new HashMap<>();
        map.put("name", name);
        // The city id comes from SpsActions, which is given the default city's code.
        map.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));

        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getTeacherTemplete(), HybridUtils.TeacherList,map);
        Log.d("webviewurl:",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the detail page, this web view is built with the activity itself as context.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        //跳转到搜索界面
        bridgeWebView.registerHandler("toSearchPage",new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
                // Started for a result with the current filter, and the answer arrives in
                // onActivityResult.
                SearchActivity.forResultFrom(TeacherSearchWebActivity.this,searchFilter,true);
            }
        });
        //跳转到教师详情
        bridgeWebView.registerHandler("toTeacherDetailIntroduce", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data string becomes the PARAMS extra of the detail screen.
                TeacherDetailWebActivity.startFrom(visitActivity(),data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    public void refresh(SearchFilter filter) {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, and any other pair is ignored.
        if (requestCode==Constants.REQUEST_CODE_CONDITION_FILTER&&resultCode==Constants.RESULT_CODE_CONDITION_FILTER){
            SearchFilter conditionFilter=data.getParcelableExtra("SEARCH_FILTER");
            JSONObject condition=new JSONObject();
            try {
                // org.json drops a key whose value is null, so a null condition sends {} to the
                // page.
                condition.put("name",conditionFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page receives the new keyword as JSON, for example {"name":"math"}, and its
            // reply is ignored.
            bridgeWebView.callHandler("wbSearchList", condition.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }
}
