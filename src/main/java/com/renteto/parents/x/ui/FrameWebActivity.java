/*
 * Hosts a BridgeWebView that loads a caller-supplied page with the user's session and profile
 * attached as query parameters. startFrom puts the URL in the "PARAMS" extra. onViewCreated reads
 * it, requests camera and storage permissions and adds a full-size BridgeWebView to the bound
 * container. It then appends token, parent, project, phone, name, avatar, theme and merchant
 * parameters and loads the result. onActivityResult hands picked pictures or files to whichever
 * inherited upload callback is pending, clearing each callback once it has received a value.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class FrameWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {


    /**
     * Filled from the layout by FrameWebActivity$$ViewBinder; initWebView adds the web view to it.
     */
    @Bind(R.id.container)
    LinearLayout container;
    public String url;
    private String targetUrl = "file:///android_asset/test.html";

    /**
     * The URL travels under the key "PARAMS", which onViewCreated reads back.
     */
    public static void startFrom(Activity source, String url) {
        Intent intent = new Intent(source, FrameWebActivity.class);
        intent.putExtra("PARAMS", url);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        url = getIntent().getStringExtra("PARAMS");
        requestRecordPermissions();
        // Must run before loadUrl below, since it creates bridgeWebView.
        initWebView();
        String key = ApiConfig.tokenVisitor.key();
        String value = ApiConfig.tokenVisitor.value();
        loadURL = url + (url.contains("?") ? "&" : "?") + "token_key=" + key + "&token_val=" + value +
                "&parent_id=" + RenteToParent.getParentId() +
                "&platform_id=YOUR_PLATFORM_ID" +
                "&project_id=" + ApiConfig.getProjectId() +
                "&phone=" + RenteToParent.phone() +
                "&parentPhone=" + RenteToParent.phone() +
                "&nick_name=" + Uri.encode(RenteToParent.name()) +
                "&avatar=" + Uri.encode(RenteToParent.avatar()) +
                "&theme_color=" + HybridUtils.getThemeColor() +
                "&merchant_id=" + ApiConfig.getMerchantId();
        // The full URL carries the session token, so only the base URL is logged
        Log.d("webviewurl:", url);
        bridgeWebView.loadUrl(loadURL);
    }

    private void requestRecordPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.CAMERA_STORAGE_WRITE_READ)
                .requestCode(4)
                .request();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_wallet;
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        // The web view is built in code rather than in the layout, and it fills the container in
        // both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }


    @Override
    protected void registerCallBack() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Reloads the page currently shown, which still carries the appended parameters.
        bridgeWebView.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picture picks prefer the single-Uri callback, and the array callback is used only when
        // it is absent. With neither pending, the result is dropped.
        if (requestCode == REQUEST_CHOOSE_PICTURE) {
            if (mUploadCallbackBelow != null) {

                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                return;
            }

        } else if (requestCode == REQUEST_CHOOSE_FILE) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // Null unless the result is OK and an intent came back.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    // On cancel the array callback gets an empty array and the single callback
                    // gets Uri.EMPTY. Each is cleared after delivery.
                    mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
    }


    private void chooseBelow(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {

            updatePhotos();
            if (data != null) {

                Uri uri = data.getData();
                if (uri != null) {
                    Log.e("FileChooser", "系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);

                } else {
                    mUploadCallbackBelow.onReceiveValue(null);

                }
            } else {
                // With RESULT_OK but no intent returned, the preset imageUri is delivered in place
                // of a chooser URI.
                Log.e("FileChooser", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }


        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Cleared on every path, so the callback receives a value only once.
        mUploadCallbackBelow = null;
    }

    /**
     * Same flow as chooseBelow, but wraps the URI in an array for the array-based callback. On
     * cancel or a null URI it delivers null rather than an empty array.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseAbove");

        if (RESULT_OK == resultCode) {

            updatePhotos();
            if (data != null) {

                Uri uriData = data.getData();
                if (uriData != null) {

                    Uri[] results = new Uri[]{uriData};
                    for (Uri uri : results) {
                        Log.e("FileChooser", "系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);

                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);

                }
            } else {
                Log.e("FileChooser", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});


            }


        } else {

            mUploadCallbackAboveL.onReceiveValue(null);


        }
        mUploadCallbackAboveL = null;
    }


}
