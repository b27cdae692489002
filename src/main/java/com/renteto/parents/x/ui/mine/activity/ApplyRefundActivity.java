/*
 * Shows the class-withdrawal refund screen for one order. It reads the order id, sub-order ids and
 * order type from the launching intent, then asks the presenter for refund details. When the
 * details arrive, it fills the lesson list and amount and enables submit. The user picks reasons
 * in a popup window, which rebuilds both the reason tags and refundReason. Submit sends those
 * reasons with the trimmed remark and the amount taken from the details. The presenter answers
 * through refreshApplyRefundDetails, provideApplyRefundStatus and displayErrorPage. A status other
 * than "1" opens a dialog whose customer-service button goes through the CALL_PHONE permission
 * flow before dialing.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.adapter.ApplyRefundAdapter;
import com.renteto.parents.x.ui.mine.presenter.ApplyRefundPresenter;
import com.renteto.parents.x.ui.mine.view.ApplyRefundView;
import com.renteto.parents.x.ui.mine.widget.ApplyRefundReasonWindow;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.utils.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseMvpStatusActivity<ApplyRefundView, ApplyRefundPresenter> implements ApplyRefundView {


    /**
     * 选择退款原因
     */
    @Bind(R.id.rlChooseReason)
    RelativeLayout rlChooseReason;
    /**
     * 提交退款申请
     */
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * 选择退款的课程
     */
    @Bind(R.id.refundLesson)
    RecyclerView refundLesson;
    /**
     * 选择的退款原因
     */
    @Bind(R.id.reasonFlowLayout)
    FlowLayout reasonFlowLayout;
    /**
     * 退款金额
     */
    @Bind(R.id.tvRefundAmount)
    TextView tvRefundAmount;
    /**
     * 备注
     */
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;


    /**
     * These three fields are filled from the intent in initView and reused unchanged for the
     * details request, retry and submit.
     */
    public String orderId;
    public List<String> subOrderIds;
    public String orderType;


    /**
     * Created on the first details response and refreshed in place on later ones, such as after a
     * retry.
     */
    ApplyRefundAdapter adapter;


    /**
     * Set only in refreshApplyRefundDetails and sent unchanged on submit.
     */
    private String quitAmount;
    /**
     * Mirrors the tags shown in reasonFlowLayout. Each selection replaces it wholesale, and while
     * it is empty submit only shows a toast.
     */
    private List<String> refundReason = new ArrayList<>();

    @Override
    protected void onViewCreated() {
        initView();
    }

    /**
     * The extra keys must match the ones initView reads. The cast to Serializable throws
     * ClassCastException if the list passed in is not Serializable. A null list passes the cast.
     */
    public static void startFrom(Activity activity, String orderID, List<String> subOrderIds, String orderType) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("orderID", orderID);
        intent.putExtra("SUBORDERIDS", (Serializable) subOrderIds);
        intent.putExtra("ORDERTYPE", orderType);
        LauncherManager.launcher.launch(activity, intent);
    }


    // view -----------------------------------------------------------------------------------------------------------------------------

    private void initView() {
        // Submit is switched off until refreshApplyRefundDetails switches it back on after setting
        // quitAmount.
        ViewUtils.setEnabled(tvSubmit, false);
        orderType = getIntent().getStringExtra("ORDERTYPE");
        orderId = getIntent().getStringExtra("orderID");
        // This is an unchecked cast. If the extra is absent, the result is null and is passed to
        // the presenter as-is.
        subOrderIds = (List<String>) getIntent().getSerializableExtra("SUBORDERIDS");
        refundLesson.setLayoutManager(new LinearLayoutManager(this));
        refundLesson.setNestedScrollingEnabled(false);
        // The result arrives in refreshApplyRefundDetails, or in displayErrorPage on failure.
        _presenter.getOrderRefundDetails(RenteToParent.getParentId(), orderId, orderType, subOrderIds);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("申请退班");
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the request with the values initView stored.
        _presenter.getOrderRefundDetails(RenteToParent.getParentId(), orderId, orderType, subOrderIds);
    }

    @Override
    protected ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter();
    }


    @OnClick({R.id.tvSubmit, R.id.rlChooseReason})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit://提交退款申请
                // At least one reason is required. The remark may be empty after trimming.
                if (refundReason.isEmpty()) {
                    toastMsg("请选择退班原因");
                    return;
                }

                String content = commentContentBox.getText().toString().trim();
                // The amount sent is the raw quit_amount string, not the formatted text on screen.
                _presenter.addOrderRefund(orderId, orderType, content, quitAmount, refundReason, subOrderIds);
                break;
            case R.id.rlChooseReason://选择退款原因

                // The window is built on the first tap and reused afterwards, so its listener is
                // registered once.
                if (applyRefundReasonWindow == null) {
                    applyRefundReasonWindow = new ApplyRefundReasonWindow(this, new ApplyRefundReasonWindow.OnApplyRefundReasonListener() {
                        @Override
                        public void onReasonSelect(List<String> tags) {
                            // Clearing first keeps the list and tags in step with only the latest
                            // pick. For example, choosing A and B, then later only C, leaves just
                            // C.
                            refundReason.clear();
                            reasonFlowLayout.removeAllViews();
                            for (String item : tags) {
                                TextView textView = (TextView) View.inflate(visitActivity(), R.layout.refund_reason_text, null);
                                textView.setText(item);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // These margins are raw pixels, not dp.
                                params.leftMargin = 10;
                                params.bottomMargin = 5;
                                textView.setLayoutParams(params);
                                reasonFlowLayout.addView(textView);
                                refundReason.add(item);
                            }
                        }
                    });
                }
                // The window is anchored to the toolbar's window with bottom gravity and no
                // offset.
                applyRefundReasonWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
                break;

            default:
                break;
        }

    }
    //interface------------------------------------------------------------------------------------------------------


    @Override
    public void refreshApplyRefundDetails(OrderRefundDetailsResponse.ResultBean data) {
        // showContent replaces any network-error page left by an earlier failed load.
        statusLayoutManager.showContent();
        ViewUtils.setEnabled(tvSubmit, true);
        quitAmount = data.data.quit_amount;
        // The amount is inserted into the mall_cost format string.
        tvRefundAmount.setText(getString(R.string.mall_cost, data.data.quit_amount));
        if (adapter == null) {
            adapter = new ApplyRefundAdapter(visitActivity(), data.data.sub_order);
            refundLesson.setAdapter(adapter);
        } else {
            adapter.refresh(data.data.sub_order);
        }
    }

    @Override
    public void provideApplyRefundStatus(AddOrderRefundResponse.ResultBean data) {
        // Comparing with the literal first means a null status falls into the else branch instead
        // of throwing.
        if ("1".equals(data.status)) {
            // The event is posted before the success screen opens with the service number. This
            // activity is not finished here.
            RxBus.post(new ApplyRefundEvent(2));
            ApplyRefundSuccessActivity.startFrom(visitActivity(), data.service_number);
        } else {
            callPhoneDialog();
        }

    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    private ApplyRefundReasonWindow applyRefundReasonWindow;


    private SimpleTipDialog dialog;

    public void callPhoneDialog() {
        // The dialog is built once and shown again on later refusals with the same text and
        // delegate.
        if (dialog == null)
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("抱歉，该课程无法退班，如有疑问可联系校方客服人员。")
                    .title("提示")
                    .leftButtonText("确定")
                    .rightButtonText("联系客服")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The actual call may happen later in onRequestPermissionsResult. The
                            // dialog is dismissed either way.
                            requestPermission();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .create();
        dialog.show();
    }


    private void requestPermission() {
        // Runtime permission checks apply only from Android M. Below it, the call is placed
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                //没权限去申请权限
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, Constants.PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    /**
     * 申请结果
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE: {
                // An empty grantResults array or a denial does nothing, so no call is made.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
            }
            break;
            default:
                // Other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials immediately and needs CALL_PHONE, which is why it is reached only
        // through the permission checks above. The number comes from
        // AppInitialize.initContactPhone.
        intent.setData(Uri.parse("tel:" + AppInitialize.initContactPhone()));
        startActivity(intent);
    }
}
