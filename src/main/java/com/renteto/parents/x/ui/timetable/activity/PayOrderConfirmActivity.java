/*
 * Shows a pending order's number, amount, course names and payment deadline, and lets the user pay
 * with Alipay, WeChat or a zero-amount payment. Order data comes either as a parcelable extra or
 * from the presenter, and getPayOrderConfirm fills the screen and starts a countdown. Pressing pay
 * asks the presenter for the allowed payment mode; payMethod then starts the Alipay, WeChat or
 * mini-program flow. After an external payment app returns, onResume or the Alipay result triggers
 * a status check. refreshOrderPayStatus then opens the success screen or shows a timeout dialog.
 * The flags isPay, isCountDown, isAlive and isChecking coordinate these asynchronous callbacks.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.paymethod.weixinpay.WeChatPay;
import com.renteto.parents.x.api.wxprogram.WxMiniProgram;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.PayConfig;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.ui.mine.activity.CodePayWebActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.presenter.PayOrderConfirmPresenter;
import com.renteto.parents.x.ui.timetable.view.PayOrderConfirmView;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class PayOrderConfirmActivity extends BaseMvpStatusActivity<PayOrderConfirmView, PayOrderConfirmPresenter> implements PayOrderConfirmView {
    /**
     * Passed in the FinishEvent posted when the error-state dialog is confirmed.
     */
    public static final String TAG = "PayOrderSuccessActivity";
    public static final String FROM_SUBORDER = "FROM_SUBORDER";
    /**
     * Extra key for the parcelable AddOrderResponse used when the screen starts from a sub-order.
     */
    public static final String PAYMENT = "PAYMENT";
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.zeroPay)
    RelativeLayout zeroPay;
    @Bind(R.id.zeroChecker)
    CheckBox zeroChecker;
    @Bind(R.id.aLiPayChecker)
    CheckBox aLiPayChecker;
    @Bind(R.id.weChatChecker)
    CheckBox weChatChecker;
    @Bind(R.id.aliPay)
    RelativeLayout aliPay;
    @Bind(R.id.weChatPay)
    RelativeLayout weChatPay;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_pay_cost)
    TextView tv_pay_cost;
    @Bind(R.id.ll_course_list)
    LinearLayout ll_course_list;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.sv_pay_view)
    ScrollView sv_pay_view;
    @Bind(R.id.ll_more_paymethod)
    LinearLayout ll_more_paymethod;
    @Bind(R.id.countDownTimer)
    CountDownTimerView countDownTimer;
    private String orderID;
    private String orderType;
    private String parentID;
    /**
     * Set by provideSerialNumber and used by checkPayStatus; it stays null until the presenter
     * supplies it.
     */
    private String serial_number;
    private String time_length;
    private String realMoney;
    private SimpleTipDialog dialog;
    //是否从子订单页面过来
    private boolean fromSubOrder = false;
    /**
     * True once an external payment has been launched. onResume uses it to check the status on
     * return, and refreshOrderPayStatus uses it to tell a failed payment from an order never paid
     * here.
     */
    private boolean isPay = false;
    /**
     * Becomes true when the countdown reaches its end; an unpaid status check shows the timeout
     * dialog only after that.
     */
    private boolean isCountDown = false;
    /**
     * True from initView until onDestroy, so dialogs are not shown for an activity that is being
     * destroyed.
     */
    private boolean isAlive;
    /**
     * Guards against starting a second status check while one is in flight; both presenter
     * callbacks reset it.
     */
    private boolean isChecking = false;

    /**
     * The loaded order result; the mini-program flow needs it and refuses to pay while it is null.
     */
    private AddOrderResponse.ResultBean payResult;
    private AddOrderResponse payMent;

    /**
     * Payment choice held by the screen; each constant carries the string code passed to its
     * constructor and returned by getCode.
     */
    public enum PayType {
        WeChatPay("4"), AliPay("2"), ZeroPay("3"), NoCheck("1");

        PayType(String code) {
            this.code = code;
        }

        private String code;

        public String getCode() {
            return code;
        }
    }

    /**
     * NoCheck makes the pay button only prompt the user to pick a method.
     */
    PayType payType = PayType.NoCheck;

    /**
     * Starts the screen with only an order id, so the order is fetched by the presenter; pass
     * fromSubOrder as false for that path, since initView reads the parcel when it is true.
     */
    public static void startFrom(Activity context, String orderID, boolean fromSubOrder, String orderType) {
        Intent intent = new Intent(context, PayOrderConfirmActivity.class);
        intent.putExtra("orderID", orderID);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * Starts the screen with an already loaded order response; initView expects fromSubOrder to be
     * true for the parcel to be read.
     */
    public static void startFrom(Activity context, AddOrderResponse response, boolean fromSubOrder, String orderType) {
        Intent intent = new Intent(context, PayOrderConfirmActivity.class);
        intent.putExtra(PAYMENT, response);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("确认支付");
    }

    @Override
    protected void onRetryClick() {
        if (!fromSubOrder) {
            _presenter.getMyOrderConfirmPayment(orderID, parentID,orderType);
        }
    }

    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from a payment app, waits 800 ms before checking so the server has time
        // to record the payment. isChecking stops repeated resumes from queuing duplicate checks.
        if (isPay && !isChecking) {
            isChecking = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    _presenter.checkPayStatus(orderID);
                }
            },800);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void setListener() {
        // Navigation up does not leave directly; it asks the user to confirm giving up the
        // payment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPayMentDialog();
            }
        });
        addViewSubscription(RxView.clicks(ll_more_paymethod)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reveals the Alipay row and hides the more-methods row that was shown
                        // when both methods are allowed.
                        ll_more_paymethod.setVisibility(View.GONE);
                        aliPay.setVisibility(View.VISIBLE);
                    }
                }));
        addViewSubscription(RxView.clicks(btn_pay)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Alipay and WeChat first fetch the allowed mode from the presenter, which
                        // answers through payMethod. Zero pay submits directly, but only when both
                        // order and parent ids are known.
                        switch (payType) {
                            case NoCheck:
                                toastMsg("请先选择您的支付方式");
                                break;
                            case AliPay:
                            case WeChatPay:
                                _presenter.getPayMode(payType);
                                break;
                            case ZeroPay:
                                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID)) {
                                    _presenter.orderZeroPay(orderID, parentID);
                                }
                                break;
                        }
                    }
                }));
    }

    /***
     * 微信判断是否安装了微信，微信版本是否支持支付
     *
     * @return true为支持微信，false则不支持微信
     */
    private boolean isWXAppInstalledAndSupported() {
        // Registers the app id with the WeChat SDK, then requires both an installed client and a
        // client supporting the payment API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(AppConfig.getAppId());
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * 二维码支付
     *
     * @param payUrl
     */
    @Override
    public void codePayParams(String payUrl) {
        // Opens a web page at the URL from the presenter, where the order is paid by scanning a
        // code.
        CodePayWebActivity.startFrom(visitActivity(), "订单支付", payUrl);
    }

    public void initView() {
        isAlive = true;
        orderType = getIntent().getStringExtra("ORDERTYPE");
        // A missing extra defaults to true, so the intent must carry false for the id-based path.
        // With true, the PAYMENT parcel must be present, because its order id is read directly.
        fromSubOrder = getIntent().getBooleanExtra(FROM_SUBORDER, true);
        parentID = RenteToParent.getParentId();
        if (fromSubOrder) {
            payMent = getIntent().getParcelableExtra(PAYMENT);
            orderID = payMent.result.order_id;
            getPayOrderConfirm(payMent);
        } else {
            orderID = getIntent().getStringExtra("orderID");
            // The screen stays unfilled until the presenter answers through getPayOrderConfirm or
            // displayErrorPage.
            _presenter.getMyOrderConfirmPayment(orderID, parentID,orderType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_confirm;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected PayOrderConfirmPresenter createPresenter() {
        return new PayOrderConfirmPresenter();
    }

    @Override
    public void aliPayError() {
        toastMsg("支付异常");
    }

    @Override
    public void aLiPayResult(String resultStatus, String result1) {
        // Only the success code leads to a server status check. The cancel and exception codes
        // show toasts, and any other code is ignored.
        if (TextUtils.equals("9000", resultStatus)) {
            checkPayStatus();
        } else if (TextUtils.equals("6001", resultStatus)) {
            toastMsg("支付取消");
        } else if (TextUtils.equals("8000", resultStatus)) {
            toastMsg("支付异常");
        }
    }

    @Override
    public void refreshOrderPayStatus(boolean isPaid) {
        // Posts a change event on every result, paid or not, so other screens refresh the order.
        RxBus.post(new OrderStatusChangedEvent(1,orderID));
        // Paid opens the success screen. An unpaid result after an attempt here shows the timeout
        // dialog, but only once the countdown has ended. An unpaid result with no attempt opens
        // the success screen in its in-progress mode.
        if (isPaid) {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYSUCCESS, null);
            finish();
        } else {
            if (isPay) {
                // Cleared so a later onResume does not check again for the same attempt.
                isPay = false;
                if (isAlive && isCountDown) {
                    ViewUtils.setEnabled(btn_pay, false);
                    displayOverTimeDialog();
                }
            } else {
                PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYINHAND, null);
                finish();
            }
        }
        isChecking = false;
    }

    @Override
    public void refreshOrderPayStatusErr() {
        isChecking = false;
    }

    /**
     * 支付超时提示
     */
    public void displayOverTimeDialog() {
        // Both the confirm button and any dismissal finish the activity, so the user cannot stay
        // on an expired order.
        SimpleTipDialog errorDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("支付超时，请重新下单")
                .title("提示")
                .rightButtonText("确定")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }

                })
                .create();
        errorDialog.show();
    }

    /**
     * 获取微信支付参数
     *
     * @param response
     */
    @Override
    public void provideWeChatParams(OrderPaymentResponse.ResultBean.DataBean response) {
        WeChatPay weChatPay = new WeChatPay(visitActivity());
        weChatPay.pay(response);
    }

    /**
     * 支付后跳转
     *
     * @param pos
     */
    @Override
    public void intentEvent(int pos) {
        // Position 0 opens the orders list and 1 opens invoice records, each finishing this
        // screen; any other value does nothing.
        switch (pos) {
            case 0:
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                this.finish();
                break;
            case 1:
                InvoiceRecordsActivity.startFrom(visitActivity());
                this.finish();
                break;
        }
    }

    /**
     * 展示的支付方式
     */
    @Override
    public void payMethod(GetPayMethodResponse.PayMethod resultBean) {
        switch (payType) {
            case AliPay:
                // isPay is set before launching so the check in onResume runs when the user comes
                // back. When the mode equals CODE_PAY, the Alipay package must be installed,
                // otherwise only a toast is shown.
                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID)) {
                    isPay = true;
                    if (PayConfig.CODE_PAY.equals(resultBean.ali_pay)) {
                        if (checkAliPayInstalled()) {
                            //支付订单
                            _presenter.orderPayment(resultBean.ali_pay, orderID, parentID);
                        } else {
                            toastMsg("请您先安装支付宝客户端");
                        }
                    } else {
                        _presenter.orderPayment(resultBean.ali_pay, orderID, parentID);
                    }
                }
                break;
            case WeChatPay:
                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID)) {
                    //判断是否安装微信
                    if (isWXAppInstalledAndSupported()) {
                        // The WeChat mode from the server picks between the in-app SDK payment and
                        // a mini-program request; any other value does nothing.
                        if (PayConfig.WECHAT_PAY.equals(resultBean.wx_pay)) {
                            //微信支付
                            _presenter.orderPayment(PayConfig.WECHAT_PAY, orderID, parentID);
                        } else if (PayConfig.MINI_PROGRAM_PAY.equals(resultBean.wx_pay)) {
                            //微信小程序支付
                            if (payResult != null) {
                                isPay = true;
                                WxMiniProgram program = new WxMiniProgram(visitActivity());
                                program.sendReq(payResult, PayConfig.MINI_PROGRAM_PAY);

                            } else {
                                toastMsg("正在获取订单信息，请稍候");
                            }
                        }
                    } else {
                        toastMsg("请您先安装微信5.0以上客户端");
                    }
                }
                break;
        }
    }

    /**
     * 记录商户订单号
     */
    @Override
    public void provideSerialNumber(String serialnumber) {
        serial_number = serialnumber;
    }

    /**
     * 支付完后去检查订单是否支付成功
     */
    @Override
    public void checkPayStatus() {
        // Looks up the status by the merchant serial number rather than the order id.
        _presenter.checkPayStatus(serial_number);
    }

    /**
     * 展示网络问题
     */
    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    /**
     * 加载订单数据
     */
    @Override
    public void getPayOrderConfirm(AddOrderResponse order) {
        // Dismissing and nulling the give-up dialog forces the next display to rebuild it with the
        // newly loaded time_length.
        statusLayoutManager.showContent();
        sv_pay_view.setVisibility(View.VISIBLE);
        payResult = order.result;
        tv_order_num.setText(payResult.trade_no);
        realMoney = payResult.money;
        // A zero amount selects zero pay and locks out the other methods; any other amount clears
        // all selections.
        if (0 == DataConverter.toFloat(realMoney)) {
            openZeroPay();
        } else {
            closeZeroPay();
        }
        boolean showWeChatPay = order.result.merchant_pay_type.wechat_pay;
        boolean showAliPay = order.result.merchant_pay_type.ali_pay;
        // With both methods allowed, only WeChat is shown at first, along with the more-methods
        // row that reveals Alipay. Otherwise each row follows its own flag.
        if (showWeChatPay && showAliPay) {
            ViewUtils.setVisible(weChatPay, showWeChatPay);
            ll_more_paymethod.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setVisible(aliPay, showAliPay);
            ViewUtils.setVisible(weChatPay, showWeChatPay);
        }
        time_length = payResult.time_length;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost), realMoney));
        List<String> courseList = payResult.goods_names;
        //课程列表
        for (int index = 0; index < courseList.size(); index++) {
            TextView tvItem = new TextView(getActivity());
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //第一条不设置top
            if (index != 0) {
                layoutParams.topMargin = 25;
            }
            tvItem.setLayoutParams(layoutParams);
            tvItem.setText(courseList.get(index));
            ll_course_list.addView(tvItem);
        }
        //倒计时
        Date orderCreated = DateFormatter.format(payResult.created, DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss);
        Calendar next45M = Calendar.getInstance();
        next45M.setTime(orderCreated);
        next45M.add(Calendar.MINUTE, Integer.parseInt(time_length));
        countDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownDelegate() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCountDown(int totalCountDownMillSeconds) {

            }

            @Override
            public void onStop() {
                // Marks the deadline as passed. When no payment is in progress, the button is
                // disabled and the timeout dialog appears at once. Otherwise the status check
                // decides.
                isCountDown = true;
                if (isAlive && !isPay) {
                    ViewUtils.setEnabled(btn_pay, false);
                    displayOverTimeDialog();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Uses the server's clock (system_time in seconds) instead of the device's. For example,
        // created at 10:00:00 with time_length 45 and server time 10:30:00 gives 10:45:00 minus
        // 10:30:00, which is 900000 ms remaining.
        countDownTimer.start(next45M.getTimeInMillis() - new Date(Long.parseLong(payResult.system_time) * 1000).getTime());
    }

    /**
     * Scans every installed package for the Alipay package name, ignoring case, and stops at the
     * first match.
     */
    public boolean checkAliPayInstalled() {
        boolean hasInstalled = false;
        PackageManager pm = ParentApplication.getContext().getPackageManager();
        //获取手机上所有已经安装的应用程序的包名的相关信息
        List<PackageInfo> pkgList = pm.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                hasInstalled = true;
                break;
            }
        }
        return hasInstalled;
    }

    @Override
    public void getpayMentError(String msg) {
        toastMsg(msg);
    }

    public void displayPayMentDialog() {
        // The dialog is built once and reused; getPayOrderConfirm clears it so its message uses
        // the loaded time_length.
        if (dialog == null) {
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(String.format(getString(R.string.time_length), time_length))
                    .title("您确定要放弃支付吗？")
                    .leftButtonText("确定放弃")
                    .rightButtonText("继续支付")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            finish();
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
        }
        dialog.show();
    }

    /**
     * Confirming posts a FinishEvent so other screens listening for this tag can close, then
     * finishes; a plain dismissal only finishes.
     */
    public void displayErrorStateDialog() {
        SimpleTipDialog errorDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("支付成功,请稍候去我的订单查看订单状态")
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        RxBus.post(new FinishEvent(TAG));
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }

                })
                .create();
        errorDialog.show();
    }


    @OnClick({R.id.aliPay, R.id.weChatPay})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.weChatPay:
                payType = PayType.WeChatPay;
                weChatChecker.setChecked(true);
                aLiPayChecker.setChecked(false);
                break;
            case R.id.aliPay:
                payType = PayType.AliPay;
                aLiPayChecker.setChecked(true);
                weChatChecker.setChecked(false);
                break;
        }
    }

    /**
     * Makes zero pay the only choice: both method rows stop taking clicks and only the zero
     * checkbox is checked.
     */
    public void openZeroPay() {
        payType = PayType.ZeroPay;
        zeroPay.setVisibility(View.VISIBLE);
        aliPay.setClickable(false);
        weChatPay.setClickable(false);
        zeroChecker.setChecked(true);
        aLiPayChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }

    public void closeZeroPay() {
        // Resets to NoCheck so the user must pick a method before the pay button proceeds.
        payType = PayType.NoCheck;
        zeroPay.setVisibility(View.GONE);
        aliPay.setClickable(true);
        weChatPay.setClickable(true);
        aLiPayChecker.setChecked(false);
        zeroChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        // Cleared before teardown so late countdown or status callbacks skip their dialogs.
        isAlive = false;
        if (dialog!=null)
            dialog.dismiss();
        super.onDestroy();
    }
}
