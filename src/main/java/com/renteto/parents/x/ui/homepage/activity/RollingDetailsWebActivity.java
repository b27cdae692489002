/*
 * Shows a rolling-course detail page in a JS bridge web view and turns two calls from the page
 * into native actions. startFrom passes a params string in the PARAMS extra. onViewCreated first
 * creates the web view, then puts that string under page_param in a URL built by HybridUtils and
 * loads it. The page can ask to dial the merchant phone or to buy a course. A purchase by a
 * signed-in user goes to the presenter, and showRollingOrder opens RollingSubOrderActivity with
 * the resulting order; signed-out users are sent to login instead.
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

import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.presenter.RollingDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.RollingDetailView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RollingDetailsWebActivity extends BaseMvpWebViewActivity<RollingDetailView,RollingDetailPresenter> implements RollingDetailView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Nothing is checked here; the string is handed as is to the URL builder under page_param, so
     * the caller must supply whatever format the page expects.
     */
    public static void startFrom(Activity source,String params) {
        Intent intent = new Intent(source, RollingDetailsWebActivity.class);
        intent.putExtra("PARAMS",params);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected RollingDetailPresenter createPresenter() {
        return new RollingDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Must run before the load below, because initWebView is what assigns bridgeWebView.
        initWebView();
        String params =getIntent().getStringExtra("PARAMS");
        Map<String,String> map = new HashMap<>();
        map.put("page_param",params);
        // The empty-string prefix turns the result into a String; a null return would become the
        // text "null" rather than a null reference.
        loadURL= ""+ HybridUtils.buildLoadUrl(HybridUtils.getRollingTemplete(), HybridUtils.RollingDetails,map);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void registerCallBack() {
        //拨打电话
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
               // The number comes from HybridUtils, not from data; with a null or empty number the
               // tap does nothing and function is never called back.
               String  telphone= HybridUtils.getMerchantPhone();
                if(!TextUtils.isEmpty(telphone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, leaving the
                    // user to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        //去滚动课购买详情
        bridgeWebView.registerHandler("toCourseRollPurchaseDetails", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
               // When the user is signed out, the request goes no further than the login screen;
               // this handler does not retry the purchase afterwards.
               if(RenteToParent.hasLogined()){
                   if(data!=null){
                       try {
                           // data must be a JSON object with course_id and purchase_number, e.g.
                           // {"course_id":"12","purchase_number":"2"}; a missing key makes
                           // getString throw, the exception is only printed, and no order is
                           // requested.
                           JSONObject jsonObject =new JSONObject(data);
                           String course_id = jsonObject.getString("course_id");
                           String purchase_number = jsonObject.getString("purchase_number");
                           _presenter.getSumitOrder(course_id,purchase_number);
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }
               }else{
                   LoginActivity.startFrom(visitActivity(),null);
               }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain views with ids container and pb_loading, which are bound and
        // looked up by id.
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // pb_loading and bridgeWebView are inherited fields; the web view is made in code with the
        // application context and added to fill container, so container must already be bound.
        pb_loading=(ProgressBar)findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView=new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Reloads the page currently in the web view instead of rebuilding the URL.
        bridgeWebView.reload();
    }

    @Override
    public void showDetails(RollingDetailResponse.RollingDetail model) {

    }

    @Override
    public void showRollingOrder(RollingSubmitResponse.RollingOrder response) {
      // Receives the order for a purchase request and passes it to the sub-order screen to
      // continue the purchase.
      RollingSubOrderActivity.startFrom(visitActivity(),response);
    }

    @Override
    public void showCodeError(String errorCode) {

    }
}
