/*
 * Opens the mall page in a bridge web view that is built at runtime inside the bound container.
 * The query string passes the login token, the parent's details, the theme colour and config ids.
 * The page may call the toSelectChild handler, whose callback is kept while the child list is
 * open. onActivityResult answers that callback with the chosen student's name, id and avatar as
 * JSON. The retry action reloads the current page.
 */
package com.renteto.parents.x.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.utils.Constants;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class BonusMallWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Last student chosen; it is null until a pick returns, and it is passed to MyChildrenActivity
     * on the next selection request.
     */
    private StudentsResponse.Student student;

    /**
     * Callback from the most recent toSelectChild call, answered in onActivityResult.
     */
    CallBackFunction selectStuCallBack;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, BonusMallWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter, since this screen has no presenter logic of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {

        // Must run first: it creates bridgeWebView, which the load below uses.
        initWebView();

        String key = ApiConfig.tokenVisitor.key();
        String val = ApiConfig.tokenVisitor.value();
        // Name and avatar are URI-encoded because they may hold spaces or non-ASCII characters,
        // while the other values are appended as they are.
        super.loadURL=Api.DOMAIN_WEBVIEW+"page-integralMall/entry-integralMall.html?token_key="
                +key+"&token_val="+val+"&parent_id="+ RenteToParent.getParentId()+
                "&platform_id=YOUR_PLATFORM_ID&project_id="+ApiConfig.getProjectId()+
                "&phone="+RenteToParent.phone()+"&nick_name="+Uri.encode(RenteToParent.name())+
                "&avatar="+Uri.encode(RenteToParent.avatar())+"&theme_color="+HybridUtils.getThemeColor()+"&merchant_id="+ApiConfig.getMerchantId();
        // the full URL carries the token, so only the page address is logged
        Log.d("webviewurl:",Api.DOMAIN_WEBVIEW+"page-integralMall/entry-integralMall.html");
        bridgeWebView.loadUrl(loadURL);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_wallet;
    }

    @Override
    protected void initWebView() {
        super.pb_loading = (ProgressBar) findViewById(R.id.pb_loading);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view is built in code and fills the container through MATCH_PARENT params.
        super.bridgeWebView = new BridgeWebView(this);
        super.bridgeWebView.setLayoutParams(params);
        container.addView(super.bridgeWebView);
    }


    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toSelectChild", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A second call before a result arrives replaces the earlier callback, so only the
                // latest request is answered.
                selectStuCallBack = function;
                MyChildrenActivity.startForResultFrom(visitActivity(), true, student);
            }
        });
    }


    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick sends nothing back, leaving the page's callback unanswered.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD) {
            Bundle bundle = data.getExtras();
            student = (StudentsResponse.Student) bundle.get("SELECTED_CHILD");
            if (student != null) {
                JSONObject condition = new JSONObject();
                try {
                    condition.put("stu_name", student.name);
                    condition.put("stu_id", student.id);
                    condition.put("stu_avatar", student.avatar);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON is sent even if a put failed, carrying only the fields that were added.
                selectStuCallBack.onCallBack(condition.toString());
            }
        }
    }

    @Override
    protected void onRetryClick() {
        // Reloads whatever page the bridge web view currently shows, not necessarily loadURL.
        bridgeWebView.reload();

    }
}
