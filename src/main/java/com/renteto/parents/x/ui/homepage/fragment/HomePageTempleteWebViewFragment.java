/*
 * Shows the home page as a web page inside a native fragment: initWebView puts a BridgeWebView
 * into the bound container, and refreshAppConfig builds that page's URL from the stored home page
 * config plus the stored location and city. On view creation the fragment asks the presenter for
 * the app config and then requests location permission. Once permission is granted, the location
 * listener saves coordinates through SpsActions, the same store the URL parameters are read from.
 * The native content callbacks of HomePageView have empty bodies. On view teardown the listener is
 * detached before the base class runs.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页WebView模版页
 */
public class HomePageTempleteWebViewFragment extends BaseMvpWebViewFragment<HomePageView, HomePagePresenter> implements HomePageView {

    /**
     * Used both as the log tag and as the value returned by host().
     */
    public static final String TAG = "HomePageTempleteWebViewFragment";


    @Bind(R.id.container)
    LinearLayout container;

    private PageRedirectCallback pageRedirectCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other Context fails this cast with a
        // ClassCastException during attach.
        pageRedirectCallback = (MainActivity) context;
    }



    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The config request goes out before the permission request, so a URL built from it
        // carries whatever coordinates SpsActions already holds, not a reading from this
        // fragment's listener.
        _presenter.getAppConfig();

        requestLocationPermissions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_webview;
    }

    /**
     * The web view is created in code rather than in the layout and sized to fill the container in
     * both directions, so container must already be bound when this runs.
     */
    @Override
    protected void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context, not the hosting activity.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    public void setListener() {

    }

    @Override
    public void refreshAppConfig(boolean category, boolean search, boolean message) {
        // Without a home page config nothing is loaded and the web view keeps its current page.
        if (HybridUtils.getHomePageConfig()!=null) {
            // The config object is serialized to JSON and sent to the page as the tpl_config
            // parameter.
            String configPage = JsonParser.toJson(HybridUtils.getHomePageConfig());
            Map<String, String> map = new HashMap<>();
            map.put("lng", SpsActions.lng());
            map.put("lat", SpsActions.lat());
            // The city id falls back to the default city's code when none is stored.
            map.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
            map.put("city_name", SpsActions.cityName(""));
            map.put("tpl_config", configPage);
            // The URL is kept in loadURL, a field inherited from the base class, before it is
            // loaded.
            loadURL = "" + HybridUtils.buildLoadUrl("1", HybridUtils.PageIndx, map);
            Log.d("webviewurl:",loadURL);
            bridgeWebView.loadUrl(loadURL);
        }
    }

    @Override
    protected void registerCallBack() {

    }

    /**
     * This callback and the rest of the HomePageView callbacks down to provideArticleInfo have
     * empty bodies, so presenter results delivered through them change nothing on screen.
     */
    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> maps) {

    }


    @Override
    public void refreshCompleted() {

    }

    @Override
    public void fillSlogan(List<String> imgsList) {

    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> urlList, int width, int height) {

    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {

    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> response) {

    }


    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {

    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }



    /**
     * Request code 3 must match the requestCode on onLocationPermissionGranted, or the grant will
     * not reach that method.
     */
    private void requestLocationPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.LOCATION)
                .requestCode(3)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system's result to PermissionDispatcher, which matches the request code to an
        // annotated handler in this fragment.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Starts locating with the listener field, the same instance that onDestroyView removes.
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    /**
     * Kept in a field so that the identical object can be passed to both startLocating and
     * removeLocatingListener.
     */
    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null location is ignored, leaving the stored coordinates unchanged.
            if(bdLocation!=null){
                Logger.BnhLogger.logger.i(TAG,"name:%s,code:%s,lng:%s,lat:%s",
                        bdLocation.getCity(),
                        bdLocation.getCityCode(),
                        bdLocation.getLongitude(),
                        bdLocation.getLatitude());
                // Only longitude and latitude are saved; the city name and code are logged but not
                // stored here.
                SpsActions.saveLngLat(bdLocation.getLongitude(),bdLocation.getLatitude());
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Detached first so that no location callback arrives while the view is torn down or after
        // it is gone.
        BaiDuMapSdk.removeLocatingListener(bdLocationListener);
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();
    }

    /**
     * onResume and onStop only delegate to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String host() {
        return TAG;
    }
}
