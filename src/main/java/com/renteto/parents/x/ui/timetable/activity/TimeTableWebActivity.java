/*
 * Shows the timetable as a web page inside a BridgeWebView and lets the page and the child picker
 * talk to each other. startFrom sends logged-out users to LoginActivity first, and onViewCreated
 * builds the web view inside the bound container and loads the timetable URL. The page asks for
 * the child picker through the toMyChild handler. onActivityResult then sends the chosen child
 * back to the page through the page's wbSchedule handler, and selectedChild holds the last choice
 * between those steps.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenGhostActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.utils.Constants;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    private static final String TAG = "TimeTableWebActivity";
    @Bind(R.id.container)
    LinearLayout container;

    private StudentsResponse.Student selectedChild;

    public static void startFrom(Activity activity) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, TimeTableWebActivity.class);
            activity.startActivity(intent);
        } else {
            // When logged out, LoginActivity gets a Target naming this class and the string
            // TimeTableWebActivity instead of this screen being opened.
            LoginActivity.Target<String> target = new LoginActivity.Target<>();
            target.arguments = "TimeTableWebActivity";
            target.target = TimeTableWebActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Nothing in this class calls the presenter, so an anonymous BasePresenter with no extra
        // behavior is enough.
        return new BasePresenter<BaseView>() {};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view uses the application context and fills the container. This method must run
        // after views are bound, because it adds to container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        // initWebView runs first because loadUrl needs bridgeWebView to exist.
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.TimeTable, null);
        Log.d("webviewurl", loadURL);
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toMyChild", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Passing selectedChild lets the picker see the current choice, and the result
                // comes back in onActivityResult.
                MyChildrenGhostActivity.startForResultFrom(visitActivity(), true, selectedChild);
            }
        });
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS) {
            if (data != null) {
                StudentsResponse.Student child = data.getParcelableExtra("SELECTED_CHILD");
                // Same rule as in TimeTableActivity: the page is told only when the child changed
                // or when either side is null.
                if (child == null || selectedChild == null || !child.id.equals(selectedChild.id)) {
                    selectedChild = child;
                    //调用js切换孩子
                    JSONObject jsonObject = new JSONObject();
                    try {
                        if (selectedChild == null) {
                            jsonObject.put("student_name", "");
                            jsonObject.put("student_id", "");
                        } else {
                            jsonObject.put("student_name", selectedChild.name);
                            jsonObject.put("student_id", selectedChild.id);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sends the child to the page's wbSchedule handler as a JSON string.
                    bridgeWebView.callHandler("wbSchedule", jsonObject.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String s) {
                        }
                    });
                }
            }
        }

    }
}
