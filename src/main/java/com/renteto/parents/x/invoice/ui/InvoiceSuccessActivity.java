/*
 * Confirms that an invoice request was made, showing the total amount and offering a way home or
 * to the new invoice's detail. It loads no data, so its presenter is an empty anonymous
 * BasePresenter. Both extras set by startFrom are read in onViewCreated. A missing invoice id
 * hides the detail link, so only going home is left.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class InvoiceSuccessActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    public static void startFrom(Activity source, String totalCoins, String invoiceId) {
        Intent intent = new Intent(source, InvoiceSuccessActivity.class);
        intent.putExtra("INVOICE_TOTAL_COINS", totalCoins);
        intent.putExtra("INVOICE_ID", invoiceId);
        source.startActivity(intent);
    }

    private TextView totalInvoiceCoinsText;
    private String invoiceId;
    private View detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_success;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An anonymous subclass with no overrides satisfies the MVP base class, because this
        // screen loads nothing.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        invoiceId = getIntent().getStringExtra("INVOICE_ID");
        totalInvoiceCoinsText = (TextView) findViewById(R.id.totalInvoiceCoins);
        String totalInvoiceCoins = getIntent().getStringExtra("INVOICE_TOTAL_COINS");
        // The amount extra is placed into a formatted string resource as is, with no parsing.
        totalInvoiceCoinsText.setText(CPResourceUtil.getString(visitActivity(), R.string.text_total_invoice_coins, totalInvoiceCoins));
        findViewById(R.id.goHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        detail = findViewById(R.id.detail);
        // The link is hidden rather than left without a listener; a view that is GONE cannot be
        // tapped, so the listener below never runs with an empty id.
        if(TextUtils.isEmpty(invoiceId)){
            detail.setVisibility(View.GONE);
        }
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvoiceDetailActivity.startFrom(visitActivity(),invoiceId);
                // This screen finishes after opening the detail, so pressing back there does not
                // return here.
                finish();
            }
        });
    }

    /**
     * 跳转到首页
     */
    private void goHome() {
        final String packName = getPackageName();
        // The main screen is addressed by its class name as a string in this app's package, so
        // renaming that class breaks this jump without any compile error.
        final String activity = "com.renteto.parents.x.ui.MainActivity";
        ComponentName componentName = new ComponentName(packName, activity);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        startActivity(intent);
        // This screen finishes so that it is not left in the back stack behind the main screen.
        finish();
    }
}
