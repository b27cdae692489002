/*
 * Shows a teacher's detail page as hybrid web content inside a bridge web view. The launcher puts
 * a parameter string in the intent. onViewCreated first builds the web view into the bound
 * container, then combines that string with the merchant phone and template settings into a URL
 * and loads it. Two script handlers let the page open a class detail screen or dial the merchant.
 * Both use bridgeWebView, so they work only once initWebView has created it.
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
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 老师详情H5
 */
public class TeacherDetailWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>> implements BaseView{

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * params travels under the PARAMS key, which onViewCreated reads back and sends to the page as
     * page_param.
     */
    public static void startFrom(Activity source, String params){
        Intent intent=new Intent(source,TeacherDetailWebActivity.class);
        intent.putExtra("PARAMS",params);
        LauncherManager.launcher.launch(source,intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(){};
    }

    @Override
    protected void onViewCreated() {
        // This must come first, because it creates bridgeWebView, which the loadUrl call below
        // needs.
        initWebView();
        String params=getIntent().getStringExtra("PARAMS");
        Map<String,String> map=new HashMap<>();
        map.put("merchant_phone", HybridUtils.getMerchantPhone());
        map.put("tpl_config", HybridUtils.getCommentTPLConfig());
        map.put("page_param", params);
        // The empty-string prefix turns a null result from buildLoadUrl into the text "null"
        // rather than a null reference.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getTeacherTemplete(), HybridUtils.TeacherDetails,map);
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context and added to the bound container so it fills both its
        // width and height.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        //点击班级跳转到班级详情
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data string is passed on unchanged as the course screen's parameter,
                // and the callback function is never answered.
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
        //点击电话按钮拨打商户电话
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, and an empty or null phone does nothing.
                String telphone = HybridUtils.getMerchantPhone();
                if (!TextUtils.isEmpty(telphone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }
}
