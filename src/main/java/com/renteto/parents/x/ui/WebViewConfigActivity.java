/*
 * A screen for storing the host address used for web views. On creation it shows the saved
 * address, or a not-set message when the store returns null. Confirm saves the IP and port typed
 * into two fields and closes. Clear saves two empty strings and closes. WebConfigAddress holds the
 * pair and formats it as a base URL.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.NetWorkDebugPresenter;
import com.renteto.parents.x.ui.homepage.view.NetWorkDebugView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class WebViewConfigActivity extends BaseMvpActivity<NetWorkDebugView, NetWorkDebugPresenter> implements NetWorkDebugView {

    @Bind(R.id.sure)
    Button sure;
    @Bind(R.id.portEdit)
    EditText portEdit;
    @Bind(R.id.iPEdit)
    EditText iPEdit;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.clear)
    Button clear;

    public static void startFrom(Activity source) {
        Intent starter = new Intent(source, WebViewConfigActivity.class);
        source.startActivity(starter);
    }

    @Override
    protected void onViewCreated() {
        WebConfigAddress config = SpsActions.getWebViewConfig();
        if (config == null)
            address.setText("当前地址：未设置");
        else
            address.setText("当前地址:" + config.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_config;
    }


    @OnClick({R.id.sure, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Both inputs are trimmed and must be non-empty; nothing checks that the port is
                // numeric or that the IP is well formed.
                String port = portEdit.getText().toString().trim();
                String ip = iPEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(port) && !TextUtils.isEmpty(ip)) {
                    SpsActions.saveWebViewAddress(ip, port);
                    toastMsg("保存成功");
                    finish();
                } else {
                    // On missing input the screen stays open so the user can complete the fields.
                    toastMsg("请输入完整的ip和端口地址");
                }
                break;
            case R.id.clear:
                // Clearing goes through the same save call with two empty strings rather than
                // removing the entry.
                SpsActions.saveWebViewAddress("", "");
                toastMsg("清除成功");
                finish();
                break;
        }
    }


    /**
     * Reuses NetWorkDebugPresenter and its view interface.
     */
    @Override
    protected NetWorkDebugPresenter createPresenter() {
        return new NetWorkDebugPresenter();
    }


    /**
     * IP and port pair read back from SpsActions.getWebViewConfig; both fields are public and
     * mutable.
     */
    public static class WebConfigAddress {
        public String ip;
        public String port;

        public WebConfigAddress(String ip, String port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String toString() {
            return "http://" + ip + ":" + port + "/";
        }
    }
}
