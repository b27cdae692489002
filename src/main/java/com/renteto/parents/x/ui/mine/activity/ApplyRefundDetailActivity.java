/*
 * Shows the details of one refund request, identified by a service number, and lets the user
 * resubmit it, cancel it or phone support. On creation the service number from the launching
 * intent goes to the presenter, which answers through provideRefundDetails or displayErrorPage.
 * The retry button repeats the same request. provideRefundDetails fills the text fields, adds one
 * row per course, and walks the refund_process list by position to set up a three-stage progress
 * display and choose which bottom buttons appear. The order values saved there are what reSubmit
 * passes on. Cancelling goes through a confirm dialog before the presenter is called.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.presenter.RefundDetailsPresenter;
import com.renteto.parents.x.ui.mine.view.RefundDetailsView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

/**
 * Implementing RefundDetailsView is how the presenter from createPresenter pushes results back
 * into this screen.
 */
public class ApplyRefundDetailActivity extends BaseMvpStatusActivity<RefundDetailsView, RefundDetailsPresenter> implements RefundDetailsView {
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.refundMethod)
    TextView refundMethod;
    @Bind(R.id.refundReasonLayout)
    TextView refundReasonLayout;
    @Bind(R.id.specify)
    TextView specify;
    @Bind(R.id.tvApplyInstruction)
    TextView tvApplyInstruction;
    @Bind(R.id.ivApplyLine)
    ImageView ivApplyLine;
    @Bind(R.id.tvApplyDate)
    TextView tvApplyDate;
    @Bind(R.id.ivVerifyDate)
    ImageView ivVerifyDate;
    @Bind(R.id.ivVerifyLine)
    ImageView ivVerifyLine;
    @Bind(R.id.tvVerifyInstruction)
    TextView tvVerifyInstruction;
    @Bind(R.id.tvVerifyDate)
    TextView tvVerifyDate;
    @Bind(R.id.ivArriveDate)
    ImageView ivArriveDate;
    @Bind(R.id.tvArriveInstruction)
    TextView tvArriveInstruction;
    @Bind(R.id.tvArriveDate)
    TextView tvArriveDate;
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @Bind(R.id.callService)
    TextView callService;
    @Bind(R.id.reSubmit)
    TextView reSubmit;
    @Bind(R.id.refundMoney)
    TextView refundMoney;
    @Bind(R.id.courseNameLayout)
    LinearLayout courseNameLayout;
    @Bind(R.id.cancelApply)
    TextView cancelApply;
    @Bind(R.id.bottomLinearLayout)
    LinearLayout bottomLinearLayout;
    @Bind(R.id.lastLayout)
    LinearLayout lastLayout;
    /**
     * Built the first time cancel is tapped and reused after that.
     */
    private SimpleTipDialog deleteApplyTipDialog;
    /**
     * Key of the refund request, read from the "service_number" extra. It is used for loading, for
     * retrying and for cancelling.
     */
    private String service_number;
    /**
     * orderType, orderId and subOrderIds are copied from the latest details response and passed
     * unchanged to ApplyRefundActivity on resubmit.
     */
    private String orderType;
    private String orderId;
    private List<String> subOrderIds;
    /**
     * The confirm callback reads this field, not the method parameter. The dialog is built only
     * once, so its delegate would otherwise keep the value captured on the first call.
     */
    private String deleteServiceNum;

    /**
     * The extra key here must match the one onViewCreated reads. The launch goes through
     * LauncherManager rather than startActivity.
     */
    public static void startFrom(Activity context, String service_number) {
        Intent intent = new Intent(context, ApplyRefundDetailActivity.class);
        intent.putExtra("service_number", service_number);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        service_number = getIntent().getStringExtra("service_number");
        _presenter.getRefundRecordsDetails(service_number);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("退班详情");
    }

    /**
     * Reloads with the same service number after the network error page has been shown.
     */
    @Override
    protected void onRetryClick() {
        _presenter.getRefundRecordsDetails(service_number);
    }

    /**
     * These ids must match the three views the binder attaches click listeners to.
     */
    @OnClick({R.id.reSubmit, R.id.callService, R.id.cancelApply})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.reSubmit:
                // Passes the order values last set by provideRefundDetails.
                ApplyRefundActivity.startFrom(visitActivity(), orderId, subOrderIds, orderType);
                break;
            case R.id.callService:
                // Dialing may be delayed until the permission result arrives in
                // onRequestPermissionsResult.
                requestPermission();
                break;
            case R.id.cancelApply:
                displayDeleteApplyTipDialog(service_number);
                break;
        }
    }

    private void displayDeleteApplyTipDialog(final String service_num) {
        deleteServiceNum = service_num;
        if (deleteApplyTipDialog == null) {
            deleteApplyTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_apply_refund))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            _presenter.cancelApplyRefund(deleteServiceNum);
                        }
                    }).create();
        }
        deleteApplyTipDialog.show();
    }

    @Override
    public void provideRefundDetails(RefundDetailsResponse.ResultBean result) {
        // Switches the status layout to the content view before the fields are filled.
        statusLayoutManager.showContent();
        // real_amount is formatted through the mall_cost string resource.
        refundMoney.setText(getString(R.string.mall_cost, result.real_amount));
        orderNumber.setText(result.service_number);
        refundMethod.setText(result.refund_method);
        specify.setText(result.specify);
        List<String> courseList = result.goods_name;
        final List<String> reasonList = result.quit_reason;
        orderType = result.type;
        orderId = result.order_id;
        subOrderIds = result.sub_order_id;
        // Each course name becomes its own 13sp TextView appended to courseNameLayout. Every row
        // after the first gets a 20-pixel top margin, so three names get margins of 0, 20 and 20.
        for (int i = 0; i < courseList.size(); i++) {
            TextView tvItem = new TextView(visitActivity());
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvItem.setTextColor(Color.parseColor("#333333"));
            if (i != 0) {
                layoutParams.topMargin = 20;
            }
            tvItem.setLayoutParams(layoutParams);
            tvItem.setText(courseList.get(i));
            courseNameLayout.addView(tvItem);
        }
        // Each reason is followed by "; ", including the last one, so ["a", "b"] becomes "a; b; ".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < reasonList.size(); i++) {
            sb.append(reasonList.get(i) + "; ");
        }
        refundReasonLayout.setText(sb.toString());
        // Entries are read by position, not by type: index 0 fills the apply stage, index 1 the
        // verify stage and index 2 the arrive stage. Any further entries are ignored. Later
        // indexes overwrite the visibility set by earlier ones, so the final bottom bar comes from
        // the last stage present.
        List<RefundDetailsResponse.ResultBean.RefundProcessBean> process = result.refund_process;
        for (int i = 0; i < process.size(); i++) {
            RefundDetailsResponse.ResultBean.RefundProcessBean processBean = process.get(i);
            // With only the first stage present, the first connector is drawn as half and the
            // bottom bar shows the cancel button instead of the alternate row.
            if (i == 0) {
                tvApplyInstruction.setText(processBean.type_name);
                tvApplyDate.setText(processBean.created);
                ivApplyLine.setImageResource(R.mipmap.withdraw_half_icon);
                bottomLayout.setVisibility(View.VISIBLE);
                cancelApply.setVisibility(View.VISIBLE);
                bottomLinearLayout.setVisibility(View.GONE);
            } else if (i == 1) {
                tvVerifyInstruction.setText(processBean.type_name);
                tvVerifyDate.setText(processBean.created);
                // A second entry always turns the first connector into the full image, whatever
                // its type.
                ivApplyLine.setImageResource(R.mipmap.withdraw_all_icon);
                // Switching on a null type throws NullPointerException. Codes other than 8, 7 and
                // 11 leave the icons and bottom bar as index 0 set them. Code 8 hides the bottom
                // bar. Codes 7 and 11 replace the cancel button with the alternate row, and 11
                // also hides the third stage.
                switch (processBean.type) {
                    case "8":
                        ivVerifyDate.setImageResource(R.mipmap.draw_with_success);
                        ivVerifyLine.setImageResource(R.mipmap.withdraw_half_icon);
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case "7":
                        ivVerifyDate.setImageResource(R.mipmap.with_draw_err);
                        ivVerifyLine.setImageResource(R.mipmap.withdraw_all_gray_icon);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    case "11":
                        ivVerifyDate.setImageResource(R.mipmap.draw_with_success);
                        ivVerifyLine.setVisibility(View.GONE);
                        lastLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (i == 2) {
                // Re-shows the connector and the last stage, which case 11 at index 1 may have
                // hidden.
                ivVerifyLine.setVisibility(View.VISIBLE);
                lastLayout.setVisibility(View.VISIBLE);
                tvArriveInstruction.setText(processBean.type_name);
                tvArriveDate.setText(processBean.created);
                ivVerifyLine.setImageResource(R.mipmap.withdraw_all_icon);
                // Code 9 hides the bottom bar and code 10 shows the alternate row. Any other code
                // keeps the bottom state left by index 1.
                switch (processBean.type) {
                    case "9":
                        ivArriveDate.setImageResource(R.mipmap.draw_with_success);
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case "10":
                        ivArriveDate.setImageResource(R.mipmap.with_draw_err);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void provideEditApplyStatus() {
        // Subscribers on RxBus are notified before the screen closes.
        RxBus.post(new ApplyRefundEvent(1));
        finish();
    }

    @Override
    public void displayErrorPage() {
        // The error page's retry control leads back to onRetryClick.
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected RefundDetailsPresenter createPresenter() {
        return new RefundDetailsPresenter();
    }

    private void requestPermission() {
        // Runtime permission checks apply only from Android 6.0 (M). On older versions the
        // permission comes from the manifest, so the call starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, Constants.PERMISSIONS_REQUEST_CALL_PHONE);
                // The request is asynchronous; dialing continues in onRequestPermissionsResult.
                return;
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE:
                // A denial, or an empty result from a cancelled request, simply drops the call
                // without any message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                // Other request codes are passed to the base class so its own permission requests
                // still get their results.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL starts the call without the dialer asking for confirmation, which is why
        // CALL_PHONE must be granted first.
        intent.setData(Uri.parse("tel:" + AppInitialize.initContactPhone()));
        startActivity(intent);
    }
}
