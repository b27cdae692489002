/*
 * Shows a filled-in invoice so the user can send it again to an email address, and confirms the
 * address in a dialog first. The detail arrives as an intent extra and is read once in
 * onViewCreated. fillDetail then copies it into the fields and sums the course amounts. The OK
 * button checks the email, and confirming the dialog hands the invoice id and address to the
 * presenter. The presenter reports back through the ReInvoiceView callbacks, which either open the
 * success screen or show a notice that leads to the invoice list.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.FinishDetailEvent;
import com.renteto.parents.x.invoice.presenter.ReInvoicePresenter;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.ReInvoiceView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class ReInvoiceActivity extends BaseMvpActivity<ReInvoiceView, ReInvoicePresenter> implements ReInvoiceView {
    /**
     * Parcelable detail taken from the "INVOICE_DETAIL" extra; it is null when the extra is
     * absent, and fillDetail then leaves every field at its layout default.
     */
    private InvoiceDetailResponse.Result detail;
    private XEditText email;
    private TextView phone;
    private TextView childName;
    private TextView invoiceHeader;
    private TextView coursesName;
    private TextView totalCoins;

    /**
     * The detail travels as a Parcelable extra under "INVOICE_DETAIL", which onViewCreated reads
     * back. The invoice id is stored under "INVOICE_ID".
     */
    public static void startFrom(Activity source, String invoiceId, InvoiceDetailResponse.Result result) {
        Intent ite = new Intent(source, ReInvoiceActivity.class);
        ite.putExtra("INVOICE_DETAIL", result);
        ite.putExtra("INVOICE_ID", invoiceId);
        source.startActivity(ite);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resend_invoice;
    }

    @Override
    protected ReInvoicePresenter createPresenter() {
        return new ReInvoicePresenter();
    }

    @Override
    protected void onViewCreated() {
        detail = this.getIntent().getParcelableExtra("INVOICE_DETAIL");
        email = (XEditText) findViewById(R.id.email);
        phone = (TextView) findViewById(R.id.invoicePhone);
        childName = (TextView) findViewById(R.id.childName);
        invoiceHeader = (TextView) findViewById(R.id.invoiceHeader);
        coursesName = (TextView) findViewById(R.id.coursesName);
        totalCoins = (TextView) findViewById(R.id.totalCoins);
        // The click only validates and asks for confirmation; nothing is sent until the dialog's
        // right button is pressed.
        findViewById(R.id.reInvoiceOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reSendInvoice();
            }
        });
        // Runs after all the findViewById calls because fillDetail writes into those views.
        fillDetail();
    }

    private void fillDetail() {
        if (detail != null) {
            email.setText(detail.email);
            phone.setText(detail.phone);
            childName.setText(detail.student_name);
            invoiceHeader.setText(detail.invoice_title);
            coursesName.setText(detail.invoice_goods);
            // With no course orders the total line is never set, so it keeps whatever text the
            // layout gives it.
            if (detail.goods_order == null || detail.goods_order.size() == 0) return;
            float total = 0f;
            // Each amount is converted with DataConverter.toFloat and added up, e.g. "100" and
            // "50.5" give 150.5, which goes through toFloatString with BIT_2 into the
            // text_invoice_coins string.
            for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : detail.goods_order) {
                total += DataConverter.toFloat(invoiceCourse.amount);
            }
            totalCoins.setText(getString(R.string.text_invoice_coins, DataConverter.toFloatString(String.valueOf(total), DataConverter.DotBit.BIT_2)));
        }
    }

    private void reSendInvoice() {
        // The empty check comes before the format check so a blank field gets its own message
        // rather than the format error; both read the text without separators.
        if (TextUtils.isEmpty(email.getNonSeparatorText())) {
            toastMsg(R.string.toast_empty_invoice_email);
            return;
        }

        if (!InternalUtils.isEmail(email.getNonSeparatorText())) {
            toastMsg(R.string.toast_error_format_email);
            return;
        }
        displayInvoiceTipDialog();
    }

    private void displayInvoiceTipDialog() {
        InternalUtils.displayInvoiceTipDialog(
                visitActivity(),
                new SimpleTipDialog.SimpleRightClickDelegate() {
                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // The id sent comes from the parcelled detail's invoice_id, not from the
                        // "INVOICE_ID" extra, and the address is read again at click time.
                        _presenter.reSendInvoiceEmail(detail.invoice_id, email.getNonSeparatorText());
                    }
                },
                getString(R.string.dialog_content_msg_confirm_email, email.getNonSeparatorText()));
    }

    /**
     * View callback: opens the success screen with the amount and id, closes this screen, then
     * posts FinishDetailEvent tagged "InvoiceDetailActivity" so a subscriber on the bus can close
     * the detail screen behind it.
     */
    @Override
    public void setSuccessResult(String invoiceId, String totalMoney) {
        InvoiceSuccessActivity.startFrom(visitActivity(), totalMoney, invoiceId);
        finish();
        RxBus.post(new FinishDetailEvent("InvoiceDetailActivity"));
    }

    @Override
    public void reSendEmailSuccess() {
        displayDialog();
    }

    /**
     * Shows a one-button notice that can't be dismissed by touching outside; its button opens the
     * invoice list with the merchant phone from HybridUtils, and this screen stays in the back
     * stack.
     */
    public void displayDialog() {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(getString(R.string.invoice_resend_success))
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        MyInvoicesActivity.startFrom(visitActivity(), HybridUtils.getMerchantPhone());
                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }
}
