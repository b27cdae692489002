/*
 * Shows an activity's detail page in a JS-bridge web view and answers two calls from the page.
 * onViewCreated reads the goods id and activity type from the launching intent, picks a page by
 * type, builds the load and share URLs, and loads the page. The page's "submitSign" call opens
 * ArtmatchSubOrderActivity, and "lgShareActivityDetail" opens a share popup built from shareUrl.
 * onResume passes login data back through loginCallback when a user is logged in.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SharePopupWindow;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtExamDetailWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>> implements BaseView{

    @Bind(R.id.container)
    LinearLayout container;
    //分享弹窗
    private SharePopupWindow mPopupWindow;
    private ShareEntity shareEntity;
    private String shareUrl;
    private CallBackFunction loginCallback;
    private CallBackFunction shopcarCallBack;
    /**
     * These type codes are the values startFrom expects in mType and that onViewCreated switches
     * on to choose the page URL.
     */
    public static final String YXY="2";
    public static final String GAME="3";
    //艺考
    public static final String EXAM="1";
    private String goodsId;
    private String activityType;

    /**
     * The two extras are read back under the same keys in onViewCreated, so the keys must stay in
     * step.
     */
    public static void startFrom(Activity source, String paramId,String mType){
        Intent intent = new Intent(source, ArtExamDetailWebActivity.class);
        intent.putExtra("GOODS_ID",paramId);
        intent.putExtra("PARAMS",mType);
        LauncherManager.launcher.launch(source,intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An anonymous subclass that overrides nothing, because this screen does no work through a
        // presenter.
        return new BasePresenter<BaseView>() {};
    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first, because it creates bridgeWebView and adds it to container
        // before loadUrl is called.
        initWebView();
        //商品id
        goodsId=getIntent().getStringExtra("GOODS_ID");
        //活动类型
        activityType=getIntent().getStringExtra("PARAMS");

        Map<String,String> map=new HashMap<>();
        map.put("goods_id",goodsId);
        String urlAddress=null;
        // Any activityType other than "1", "2" or "3" leaves urlAddress null, and that null is
        // passed to buildHopeArtLoadUrl.
        switch (activityType){
            case YXY:
                urlAddress=HybridUtils.campeDetails;
                break;
            case GAME:
                urlAddress=HybridUtils.matchDetails;
                break;
            case EXAM:
                //艺考详情
                urlAddress=HybridUtils.examDetails;
                break;
        }
        // Concatenating with "" always yields a String, and a null result becomes the text "null".
        loadURL=""+HybridUtils.buildHopeArtLoadUrl(urlAddress,map);
        //分享的链接
        Map<String,String> shareMap=new HashMap<>();
        shareMap.put("id",goodsId);
        shareMap.put("resource","app");
        // The share link always points at the CourseDetails page with resource=app, whichever page
        // was loaded above.
        shareUrl=""+HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails,shareMap);

        Log.d("webviewurl:",loadURL);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three conditions must hold. The JSON sent holds parent_id, token_key and token_val,
        // and the page receives it as a string.
        if(RenteToParent.hasLogined() && loginCallback!=null && ApiConfig.tokenVisitor!=null){
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("parent_id",RenteToParent.getParentId());
                jsonObject.put("token_key",ApiConfig.tokenVisitor.key());
                jsonObject.put("token_val",ApiConfig.tokenVisitor.value());
                loginCallback.onCallBack(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void initView() {
        // The popup and its ShareEntity are created on the first share request and reused
        // afterwards, so the share text and shareUrl are fixed at that point.
        if (mPopupWindow==null) {
            shareEntity=new ShareEntity(shareUrl,"","亲们，给你们推荐一个活动，都觉得不错哦","邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(),shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void registerCallBack() {
        // Both handlers ignore the data and the callback that the page passes. submitSign reuses
        // the goodsId and activityType taken from the intent.
        bridgeWebView.registerHandler("submitSign", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ArtmatchSubOrderActivity.startFrom(visitActivity(),goodsId,activityType);
            }
        });
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initView();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        pb_loading=(ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built from the application context and given match-parent layout
        // parameters, so it fills container once it is added.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page bridgeWebView currently shows, rather than rebuilding
        // loadURL.
        bridgeWebView.reload();
    }
}
