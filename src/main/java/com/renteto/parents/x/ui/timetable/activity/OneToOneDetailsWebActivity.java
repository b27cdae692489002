/*
 * Shows a one-to-one course details page in a BridgeWebView and turns the page's enroll request
 * into an order submission. startFrom passes a parameter string in the PARAMS extra. onViewCreated
 * builds the web view inside container and loads a URL that carries that string as page_param. The
 * toOneToOneEnroll bridge handler parses the page's JSON and either asks the presenter to submit
 * the order or opens the login screen. showSubmitOrder opens the order screen with the result, and
 * the other view callbacks have empty bodies.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OneToOneDetailsView;
import com.renteto.parents.x.utils.Check;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OneToOneDetailsWebActivity extends BaseMvpWebViewActivity<OneToOneDetailsView, OneToOneDetailsPresenter> implements OneToOneDetailsView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * params reaches onViewCreated unchanged and becomes the page_param value of the loaded URL; a
     * null params becomes a null map value.
     */
    public static void startFrom(Activity visitActivity, String params) {
        Intent intent=new Intent(visitActivity, OneToOneDetailsWebActivity.class);
        intent.putExtra("PARAMS",params);
        LauncherManager.launcher.launch(visitActivity,intent);
    }

    @Override
    protected OneToOneDetailsPresenter createPresenter() {
        return new OneToOneDetailsPresenter();
    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first because it creates bridgeWebView, which loadUrl below uses,
        // and it needs the container field to be bound already.
        initWebView();
        String params = getIntent().getStringExtra("PARAMS");
        Map<String, String> map = new HashMap<>();
        map.put("page_param",params);
        // HybridUtils builds the address from the one-to-one template, the OtoDetails page and the
        // map, and the result is stored in loadURL.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getOtoTemplete(),HybridUtils.OtoDetails,map);
        Log.d("webviewurl:",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void registerCallBack() {
        // The name toOneToOneEnroll must match the name the page calls through the JS bridge. data
        // is the page's JSON string, and this handler sends no reply through function.
        bridgeWebView.registerHandler("toOneToOneEnroll", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getString throws JSONException when a key is absent, so a payload
                        // missing any of the five keys, money included, is only logged by the
                        // catch below and submits nothing.
                        String oto_id = jsonObject.getString("oto_id");
                        String oto_son_id = jsonObject.getString("oto_son_id" );
                        String class_hour = jsonObject.getString( "class_hour" );
                        String money = jsonObject.getString("money" );
                        String teaching_mode = jsonObject.getString("teaching_mode");
                        // money is read above but is not one of the values passed to this check.
                        if (Check.checkNotNulls(oto_id,oto_son_id,class_hour,teaching_mode)) {
                            // Without a login no order is submitted, and the handler does nothing
                            // more after it opens the login screen.
                            if (RenteToParent.hasLogined())
                                _presenter.getSumitOrder(oto_id,oto_son_id,teaching_mode,class_hour,money);
                            else {
                                LoginActivity.startFrom(OneToOneDetailsWebActivity.this,null);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    @Override
    public void showDetails(OtoGoodsDetailsResponse.Result model) {

    }

    @Override
    public void showShouKeModel(List<OtoGoodsDetailsResponse.Result.PriceSystem> model) {

    }

    @Override
    public void showKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> shouKe) {

    }

    @Override
    public void clearDIY() {

    }

    @Override
    public void showCalculate(String jie, String num) {

    }


    @Override
    public void showFun(String student_num, String id) {

    }


    /**
     * Opens OtoSubOrderActivity with the submit result, using visitActivity() as the launching
     * activity.
     */
    @Override
    public void showSubmitOrder(OtoSubmitResponse.ResultBean response) {
        OtoSubOrderActivity.startFrom(visitActivity(),response);
    }

    @Override
    public void showCodeError(String errorCode) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    /**
     * Replaces the base class's web view setup. The progress bar comes from the
     * activity_hybrid_view layout, and the BridgeWebView is created in code with the application
     * context and added to container, filling it in both directions.
     */
    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView=new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    /**
     * Retry reloads whatever the web view last loaded and does not rebuild loadURL.
     */
    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }
}
