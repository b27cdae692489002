/*
 * Hub screen that links to the invoice request and invoice record screens, shows the service phone
 * number, and reminds the user about items not yet invoiced when leaving. Each onResume asks the
 * presenter for invoice data, and the presenter reports back through refreshInvoiceStatus, which
 * sets haveNotInvoiced. The toolbar back arrow and the hardware back key both check that flag:
 * when it is true they show the reminder dialog, otherwise they finish.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.presenter.MyInvoicesPresenter;
import com.renteto.parents.x.invoice.view.MyInvoicesView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

/**
 * 发票相关
 */

public class MyInvoicesActivity extends BaseMvpActivity<MyInvoicesView, MyInvoicesPresenter> implements MyInvoicesView {
    /**
     * The extra carries a plain String despite its key name; the key must match the one read in
     * onViewCreated.
     */
    public static void startFrom(Activity source, @NonNull String serviceTel) {
        Intent intent = new Intent(source, MyInvoicesActivity.class);
        intent.putExtra("PARCELABLE_ARGUMENTS", serviceTel);
        source.startActivity(intent);
    }

    /**
     * Stays false until the presenter reports, so leaving before the first result simply closes
     * the screen.
     */
    private boolean haveNotInvoiced = false;
    private SimpleTipDialog remindDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoices;
    }

    @Override
    protected MyInvoicesPresenter createPresenter() {
        return new MyInvoicesPresenter();
    }

    @Override
    protected void onViewCreated() {
        findViewById(R.id.invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceActivity.startFrom(visitActivity());
            }
        });
        findViewById(R.id.invoiceRecords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceRecordsActivity.startFrom(visitActivity());
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveNotInvoiced) {
                    showRemindDiaolg();
                } else {
                    finish();
                }
            }
        });

        TextView serviceTel = (TextView) findViewById(R.id.serviceTel);
        String st = getIntent().getStringExtra("PARCELABLE_ARGUMENTS");
        // INVISIBLE rather than GONE keeps the space of the line in the layout when no number was
        // passed.
        if (TextUtils.isEmpty(st)) {
            serviceTel.setVisibility(View.INVISIBLE);
        } else {
            serviceTel.setText(CPResourceUtil.getString(visitActivity(), R.string.text_service_tel, st));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is queried on every resume, so coming back from the invoice request screen
        // updates the reminder flag.
        _presenter.getInvoiceDatas();
    }

    private void showRemindDiaolg() {
        // The dialog is built once and reused on later back presses.
        if (remindDialog == null) {
            remindDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .title("温馨提示")
                    .tipMsg(getString(R.string.invoice_remind))
                    .rightButtonText("去开票")
                    .singleActionButton(true)
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {

                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The only button opens the invoice request screen and then dismisses
                            // the dialog, while this screen stays open.
                            InvoiceActivity.startFrom(visitActivity());
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .create();
        }
        remindDialog.show();
    }

    @Override
    public void refreshInvoiceStatus(boolean status) {
        haveNotInvoiced = status;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both branches by returning true, so default handling does
        // not also close the screen while the reminder is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回键
            if (haveNotInvoiced) {
                showRemindDiaolg();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
