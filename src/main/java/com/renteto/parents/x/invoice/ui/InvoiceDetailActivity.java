/*
 * Shows one invoice record and lets the user copy fields, view or save the invoice image, and ask
 * for the invoice to be sent again. startFrom passes the record id under "INVOICE_ID".
 * onViewCreated reads the id back, binds the views, wires the listeners and asks the presenter to
 * load the record. The presenter calls back fillDetail, which stores the record in detail and the
 * image in invoiceImg. The resend, display and save actions all read those two fields, so they
 * have nothing to act on until the load has finished. Saving first asks for storage permission
 * with request code 1, and the answer is routed through PermissionDispatcher to the annotated
 * handlers.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.common.utils.FileUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.presenter.InvoiceDetailPresenter;
import com.renteto.parents.x.invoice.utils.InvoiceImage;
import com.renteto.parents.x.invoice.view.InvoiceDetailView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;

/**
 * 发票详情
 */

public class InvoiceDetailActivity extends BaseMvpActivity<InvoiceDetailView, InvoiceDetailPresenter> implements InvoiceDetailView {

    /**
     * Returned by host() as this screen's identifier.
     */
    public static final String TAG = "InvoiceDetailActivity";

    /**
     * The extra key must match the one read in onViewCreated; a null or empty id makes the new
     * screen toast and close at once.
     */
    public static void startFrom(Activity source, String recordId) {
        Intent intent = new Intent(source, InvoiceDetailActivity.class);
        intent.putExtra("INVOICE_ID", recordId);
        source.startActivity(intent);
    }

    @Override
    public String host() {
        return TAG;
    }

    private String recordId;
    private TextView tvFapiao;
    private TextView tvChinatax;
    private TextView invoiceHeaderContent;
    private TextView tv_invoice_type;
    private TextView invoicePageName;
    private TextView invoiceChildName;
    private TextView invoiceCourseName;
    private TextView invoiceTotalCoins;
    private TextView invoiceDate;
    private TextView tv_invoice_display;
    private TextView tv_invoice_download;
    private TextView tv_invoice_protocol;
    private ImageView invoiceDetailStatusStamp;
    private LinearLayout ll_invoice_time;
    private LinearLayout ll_failed_reason;
    private LinearLayout ll_invoice_operate;
    private Button resendInvoice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        recordId = this.getIntent().getStringExtra("INVOICE_ID");
        // TextUtils.isEmpty is true for both null and "", so a launch without the extra ends here
        // before any view lookup, and the presenter is never asked to load.
        if (TextUtils.isEmpty(recordId)) {
            toastMsg(R.string.toast_error_empty_record_id);
            finish();
        } else {
            tvFapiao = (TextView) findViewById(R.id.tvFapiao);
            tvChinatax = (TextView) findViewById(R.id.tvChinatax);
            resendInvoice = (Button) findViewById(R.id.resendInvoice);
            invoiceHeaderContent = (TextView) findViewById(R.id.invoiceHeaderContent);
            tv_invoice_type = (TextView) findViewById(R.id.tv_invoice_type);
            invoicePageName = (TextView) findViewById(R.id.invoicePageName);
            invoiceChildName = (TextView) findViewById(R.id.invoiceChildName);
            invoiceCourseName = (TextView) findViewById(R.id.invoiceCourseName);
            invoiceTotalCoins = (TextView) findViewById(R.id.invoiceTotalCoins);
            invoiceDate = (TextView) findViewById(R.id.invoiceDate);
            invoiceDetailStatusStamp = (ImageView) findViewById(R.id.invoiceDetailStatusStamp);
            ll_invoice_time = (LinearLayout) findViewById(R.id.ll_invoice_time);
            ll_failed_reason = (LinearLayout) findViewById(R.id.ll_failed_reason);
            tv_invoice_display = (TextView) findViewById(R.id.tv_invoice_display);
            tv_invoice_download = (TextView) findViewById(R.id.tv_invoice_download);
            tv_invoice_protocol = (TextView) findViewById(R.id.tv_invoice_protocol);
            ll_invoice_operate = (LinearLayout) findViewById(R.id.ll_invoice_operate);

            resendInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // detail stays null until fillDetail runs, so a tap before the load finishes
                    // does nothing; reSendEmail relies on this check because it dereferences
                    // detail.
                    if (detail != null) {
                        _presenter.verifyInvoiceValid(detail.invoice_id, detail.email);
                    }
                }
            });
            tvFapiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies whatever the view shows at the moment of the tap, which is empty text
                    // before the record loads.
                    copyText(tvFapiao.getText().toString());
                }
            });
            tvChinatax.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText(tvChinatax.getText().toString());
                }
            });
            tv_invoice_display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // invoiceImg is only assigned from a non-empty invoice_img, so the viewer
                    // opens only after an image has arrived.
                    if (!TextUtils.isEmpty(invoiceImg)) {
                        Intent intent = new Intent(visitActivity(), ImagesDisplayActivity.class);
                        intent.putExtra("image", new InvoiceImage(invoiceImg));
                        startActivity(intent);
                    }
                }
            });
            tv_invoice_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving needs storage access; the result comes back through
                    // onRequestPermissionsResult, and a grant leads to
                    // onLocationPermissionGranted.
                    requestLocationPermissions();
                }
            });
            _presenter.loadInvoiceRecordDetail(recordId);
        }

    }

    //复制发票信息
    public void copyText(String text) {
        // Puts plain text on the clipboard and always shows the confirmation toast, even when the
        // copied text is empty.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
        toastMsg("复制成功");
    }


    /**
     * The last record passed to fillDetail; it is read by the resend button and by reSendEmail.
     */
    private InvoiceDetailResponse.Result detail;
    /**
     * Base64 image text, decoded with base64ToBitmap when saving; it keeps the last non-empty
     * value, because a later record without an image does not clear it.
     */
    private String invoiceImg;

    @Override
    public void fillDetail(InvoiceDetailResponse.Result detail) {
        this.detail = detail;
        // Type "2" selects the electronic prefix, and any other value, including null, selects the
        // paper prefix; writing "2".equals(...) lets a null type fall through without an
        // exception.
        invoicePageName.setText(getString(R.string.text_invoice_paper_name, "2".equals(detail.type) ? getString(R.string.text_invoice_type_electronic_prefix) : getString(R.string.text_invoice_type_pager_prefix)));
        //非电子发票隐藏协议和操作区域
        if (!"2".equals(detail.type)) {
            tv_invoice_type.setText("纸质发票");
            tv_invoice_protocol.setVisibility(View.GONE);
            ll_invoice_operate.setVisibility(View.GONE);
        } else {
            tv_invoice_type.setText("电子发票");
            tv_invoice_protocol.setVisibility(View.VISIBLE);
            ll_invoice_operate.setVisibility(View.VISIBLE);
        }
        // This only overwrites the field when the response carries an image, so an earlier image
        // survives a response without one.
        if (!TextUtils.isEmpty(detail.invoice_img))
            invoiceImg = detail.invoice_img;
        invoiceHeaderContent.setText(detail.invoice_title);
        invoiceCourseName.setText(detail.invoice_goods);
        invoiceTotalCoins.setText(detail.amount);

        // The status decides the stamp, the date row and the buttons. Only "1" enables viewing and
        // saving, and it hides the stamp. "2" and "3" show the date row and a stamp, and "4" shows
        // the failure row. Any other status, null included, leaves these views as the layout
        // defines them. For example, type "2" with status "2" shows the waste stamp.
        if ("1".equals(detail.status)) {
            invoiceDetailStatusStamp.setVisibility(View.GONE);
            invoiceDate.setText(detail.invoice_date);
            ll_invoice_time.setVisibility(View.VISIBLE);
            setInvoiceButton(true);
        } else if ("3".equals(detail.status)) {
            //开票中
            invoiceDate.setText(detail.invoice_date);
            ll_invoice_time.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_making);
            setInvoiceButton(false);
        } else if ("2".equals(detail.status)) {
            // 纸质发票已回收，电子发票已废纸
            invoiceDate.setText(detail.invoice_date);
            ll_invoice_time.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setVisibility(View.VISIBLE);
            // For status "2", type "1" gets the recycled stamp and type "2" gets the waste stamp;
            // any other type hides the stamp that was just made visible.
            if ("1".equals(detail.type)) {
                invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_recycled);
            } else if ("2".equals(detail.type)) {
                invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_waste);
            } else {
                invoiceDetailStatusStamp.setVisibility(View.GONE);
            }
            setInvoiceButton(false);
        } else if ("4".equals(detail.status)) {
            //开票失败
            ll_failed_reason.setVisibility(View.VISIBLE);
            // In the failure case the date is not filled in and the time row is not shown, only
            // the failure row.
            invoiceDetailStatusStamp.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_failed);
            setInvoiceButton(false);
        }
        // The student name is set for every status, after the status branches.
        invoiceChildName.setText(detail.student_name);

    }

    /**
     * Enabled state and text colour change together: white when usable, grey when not. A disabled
     * view does not fire its click listener, so viewing and saving do nothing unless the status is
     * "1".
     */
    private void setInvoiceButton(boolean isCanOperate) {
        if (isCanOperate) {
            tv_invoice_display.setEnabled(true);
            tv_invoice_display.setTextColor(getResources().getColor(R.color.white));
            tv_invoice_download.setEnabled(true);
            tv_invoice_download.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_invoice_display.setEnabled(false);
            tv_invoice_display.setTextColor(getResources().getColor(R.color.color_common_999999));
            tv_invoice_download.setEnabled(false);
            tv_invoice_download.setTextColor(getResources().getColor(R.color.color_common_999999));
        }
    }

    @Override
    public void showRestrictDialog(VerifyInvoiceValidResponse response) {
        // The dialog body is the message from the verification response.
        displayDialog(response.result.msg);
    }

    //跳转到重发邮件页面
    @Override
    public void reSendEmail() {
        // Hands both the id and the whole loaded record to the resend screen.
        ReInvoiceActivity.startFrom(visitActivity(), detail.invoice_id, detail);
    }

    //获取存储权限
    private void requestLocationPermissions() {
        // Request code 1 must match the codes on the two annotated handlers below, or the result
        // is not routed to them.
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.STORAGE_WRITE_READ)
                .requestCode(1)
                .request();
    }

    /**
     * Called by PermissionDispatcher when request code 1 is granted.
     */
    @PermissionGranted(requestCode = 1)
    public void onLocationPermissionGranted() {
        // Decodes the base64 image string to a bitmap and saves it under the camera path. With no
        // image, or no external storage mounted, nothing is saved and no message is shown.
        if (!TextUtils.isEmpty(invoiceImg) && FileUtil.isSdCardExist())
            FileUtil.savePicture(visitActivity(), PhotoFormatter.base64ToBitmap(invoiceImg), FileUtil.getCameraPath());
    }

    /**
     * Called by PermissionDispatcher when request code 1 is denied; it asks the user to turn the
     * permission on in settings.
     */
    @PermissionDenied(requestCode = 1)
    public void onLocationPermissionDenied(String info) {
        //拒绝存储权限
        toastMsg("无法获取存储权限，请在设置中打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards each permission result to the dispatcher, which matches the request code
        // against this activity's annotated methods; without this call neither handler would run.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * True only for an electronic invoice (type "2") whose status is "1".
     */
    private boolean shouldResendInvoice(InvoiceDetailResponse.Result detail) {
        return "2".equals(detail.type) && "1".equals(detail.status);
    }

    public void displayDialog(String msg) {
        // Builds a one-button dialog that an outside touch cannot dismiss. Its title is fixed and
        // only the message changes, and the right button just dismisses it.
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("邮件正在发送中")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create();
        dialog.show();
    }
}
