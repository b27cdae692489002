/*
 * Shows the message list page in a bridged web view once the user is logged in, and routes links
 * from that page to native screens. startFrom either opens the activity directly or sends the user
 * to login with this class as the target. onViewCreated builds the page URL with the push app key
 * and app type, loads it, and listens on RxBus for ChangeMerchantEvent to pass the current
 * merchant id to the page through mFunction. registerCallBack maps page handler names such as
 * toSchedule, artCollection, keepEducation and toHomework to native activities.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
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

import rx.functions.Action1;

public class MessageWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private static final String TAG = "MessageWebActivity";
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Read when a ChangeMerchantEvent arrives; the merchant id is passed on only while this is
     * non-null.
     */
    private CallBackFunction mFunction;

    public static void startFrom(Activity source) {

        // Without a login this activity does not start at all; LoginActivity instead gets a Target
        // holding this class and its simple name.
        if (RenteToParent.hasLogined()) {

            Intent intent = new Intent(source, MessageWebActivity.class);
            // Uses startActivity directly, unlike the member screens here, which launch through
            // LauncherManager.
            source.startActivity(intent);

        } else {

            LoginActivity.Target<String> target = new LoginActivity.Target<>();
            target.arguments = MessageWebActivity.class.getSimpleName();
            target.target = MessageWebActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        Map<String, String> map = new HashMap<>();
        // These parameters go to buildHopeArtNewUrl, not to the buildHopeArtLoadUrl that the
        // member pages use.
        map.put("app_key", AppConfig.getJpushAppkey());
        map.put("app_type", "2");
        this.loadURL = "" + HybridUtils.buildHopeArtNewUrl(HybridUtils.MessageList, map);
        // Logs the full URL at debug level, including the app key parameter.
        Log.d("webviewurl:", loadURL);
        bridgeWebView.loadUrl(loadURL);
        // Each ChangeMerchantEvent forwards the merchant id that ApiConfig holds at event time,
        // not a value carried by the event.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent event) {

                        // no page callback is registered yet
                        if (mFunction != null) {
                            mFunction.onCallBack(ApiConfig.getMerchantId());
                        }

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
        // Unlike the member pages, this web view is built with the application context from
        // ParentApplication rather than with the activity.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The page's data and callback are ignored; the handler only opens the timetable screen.
        bridgeWebView.registerHandler("toSchedule", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                TimeTableWebActivity.startFrom(visitActivity());
            }
        });


        bridgeWebView.registerHandler("toClassEvaluationAttendance", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });


        bridgeWebView.registerHandler("toClassEvaluationMyClass", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        // Like toSchedule, this ignores the page data and callback and only opens
        // ArtCommentActivity.
        bridgeWebView.registerHandler("artCollection", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                ArtCommentActivity.startFrom(visitActivity());

            }
        });

        // Ignores the page data and opens HopeArtAHandActivity.
        bridgeWebView.registerHandler("keepEducation", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                HopeArtAHandActivity.startFrom(visitActivity());

            }
        });

        bridgeWebView.registerHandler("toRetire", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        // Ignores the page data and opens the homework screen, passing 0 as its second argument.
        bridgeWebView.registerHandler("toHomework", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                MyChildWorkActivity.startFrom(visitActivity(), 0);

            }
        });

    }
}
