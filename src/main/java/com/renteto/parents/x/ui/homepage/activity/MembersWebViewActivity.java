/*
 * Shows the membership privilege page in a bridged web view and routes the page's requests to
 * other screens. startFrom passes member level, current money and next money as extras, which
 * onViewCreated turns into URL parameters before loading the page. The page opens the buy screen
 * through toBuyMember or the detail screen through toMemberDetail. Each OrderStatusChangedEvent
 * posted on RxBus makes the activity call the page's refreshMembers handler, so order changes made
 * on other screens show up here.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.utils.HybridUtils;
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

import rx.functions.Action1;

/**
 * The presenter here only holds the RxBus subscription added in onViewCreated.
 */
public class MembersWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * These keys name both the intent extras and the URL parameters, so renaming one changes what
     * the page receives.
     */
    public static final String MEMBERLEVEL = "member_level";
    public static final String CURRENTMONEY = "current_money";
    public static final String NEXTMONEY = "next_money";
    @Bind(R.id.container)
    LinearLayout container;

    public static void startFrom(Activity source, String member_level, String current_money, String next_money) {
        Intent intent = new Intent(source, MembersWebViewActivity.class);
        intent.putExtra(MEMBERLEVEL, member_level);
        intent.putExtra(CURRENTMONEY, current_money);
        intent.putExtra(NEXTMONEY, next_money);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous subclass is enough, since addSubscription is the only presenter call
        // this activity makes.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onViewCreated() {
        // initWebView creates bridgeWebView, so it must come before loadUrl and before the
        // subscription that calls into the page.
        initWebView();
        String member_level = getIntent().getStringExtra(MEMBERLEVEL);
        String current_money = getIntent().getStringExtra(CURRENTMONEY);
        String next_money = getIntent().getStringExtra(NEXTMONEY);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(CURRENTMONEY, current_money);
        paramMap.put(NEXTMONEY, next_money);
        paramMap.put(MEMBERLEVEL, member_level);
        this.loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.memberPrivilege, paramMap);
        bridgeWebView.loadUrl(loadURL);
        // The event's content is never read; only its arrival triggers the page refresh.
        _presenter.addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class)
                .subscribe(new Action1<OrderStatusChangedEvent>() {
                    @Override
                    public void call(OrderStatusChangedEvent event) {
                        // An empty string is sent as the data, and whatever the page answers is
                        // ignored.
                        bridgeWebView.callHandler("refreshMembers", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }
                        });
                    }
                }));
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
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The payload must be JSON with a member_id string; otherwise the constructor or getString
        // throws, the exception is only printed and no screen opens. A null payload is skipped.
        bridgeWebView.registerHandler("toBuyMember", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String member_id = jsonObject.getString("member_id");
                        BuyMembersWebViewActivity.startFrom(visitActivity(), member_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
        // Both member_id and now_member_type_id must be present; if either is missing, getString
        // throws before startFrom and nothing opens.
        bridgeWebView.registerHandler("toMemberDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String member_id = jsonObject.getString("member_id");
                        String now_member_type_id = jsonObject.getString("now_member_type_id");
                        MembersDetailWebViewActivity.startFrom(visitActivity(), member_id, now_member_type_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }
}
