/*
 * Shows the merchant's customer-service phone and opens the dialer with it. onViewCreated finds
 * the views, wires the call button and calls showPhone. showPhone reads the number from
 * AppInitialize into the phone field and switches the status layout between content and empty.
 * Retry runs showPhone again. The button reads the field when tapped, so it dials the number read
 * last.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 联系客服:显示商户的客服电话,点击拨号按钮打开拨号盘并填好号码。
 */
public class CustomerServiceActivity extends BaseMvpStatusActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    private TextView servicePhone;

    private String phone;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter: this screen fetches nothing through it.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("联系客服");
    }

    @Override
    protected void onViewCreated() {
        servicePhone = (TextView) findViewById(R.id.servicePhone);
        findViewById(R.id.callService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
            }
        });
        showPhone();
    }

    private void showPhone() {
        phone = AppInitialize.initContactPhone();
        // A null number counts as empty here, so both cases show the empty state.
        if (TextUtils.isEmpty(phone)) {
            statusLayoutManager.showEmptyData();
            setEmptyText("暂无客服电话");
        } else {
            statusLayoutManager.showContent();
            servicePhone.setText(phone);
        }
    }

    @Override
    protected void onRetryClick() {
        showPhone();
    }
}
