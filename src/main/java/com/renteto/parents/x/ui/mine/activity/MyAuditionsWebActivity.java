/*
 * Hosts the audition list as a hybrid web page inside a JS-bridge WebView. startFrom opens it with
 * a PARAMS extra when the user is logged in, and otherwise sends the user to LoginActivity.
 * onViewCreated builds the WebView into the bound container, passes the extra as page_param to
 * HybridUtils.buildLoadUrl and loads the resulting audition URL. On each resume the page is asked
 * to reload through the wbReload bridge handler, and its toAudition calls open AddAuditionActivity
 * for the chosen course.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyAuditionsWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;
    private static final String TAG = "MyAuditionsWebActivity";

    public static void startFrom(Activity activity,String params) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity,MyAuditionsWebActivity.class);
            // The raw params string travels under PARAMS and is read back in onViewCreated.
            intent.putExtra("PARAMS",params);
            activity.startActivity(intent);
        }else {
            //登陆
            LoginActivity.Target<String> target = new LoginActivity.Target<String>();
            target.arguments = TAG;
            target.target = MyAuditionsWebActivity.class;
            LoginActivity.startFrom(activity,target);
        }
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous BasePresenter is enough here because no presenter methods are called
        // on this screen.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        Map<String, String> maps = new HashMap<>();
        // If the extra is missing, getStringExtra returns null and page_param maps to null.
        maps.put("page_param", getIntent().getStringExtra("PARAMS"));
        // Concatenating with an empty string turns a null result into the text null rather than a
        // null reference, so loadURL is never null.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getAuditionTemplete(), HybridUtils.MyAudition, maps);
        Log.d("webviewurl", loadURL);
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initWebView() {
        // The views are built in code rather than in the layout. The progress bar is looked up,
        // then a full-size BridgeWebView is created and appended to the bound container, which
        // must already be bound when this runs.
        pb_loading = ((ProgressBar) findViewById(R.id.pb_loading));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and asks the page, through the bridge, to reload; the page's reply
        // is ignored.
        bridgeWebView.callHandler("wbReload", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    protected void registerCallBack() {
        // Expects JSON with goods_id and name. For example, {"goods_id":"12","name":"Piano"} opens
        // AddAuditionActivity with 12 and Piano. A null payload does nothing, and invalid JSON or
        // a missing key is caught and only printed, with no callback sent to the page.
        bridgeWebView.registerHandler("toAudition", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        String goods_Id = jsonObject.getString("goods_id");
                        String course_name = jsonObject.getString("name");
                        AddAuditionActivity.startFrom(visitActivity(), goods_Id, course_name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
