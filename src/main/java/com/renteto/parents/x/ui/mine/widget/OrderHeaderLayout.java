/*
 * Renders the header of an order detail screen by inflating one ViewStub chosen by order status
 * and filling it from an order. bindOrder stores the order and picks the stub, then adds a
 * signup-type label, a payment countdown for unpaid orders or a cancel time for canceled ones.
 * Callers may later switch the header with cancelPayView or refreshPaidHeadStatus, and learn of
 * payment expiry through OnCancleListener. A ViewStub can be inflated only once, so each stub can
 * be shown at most once per instance.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.OrdersResult;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.widget.CountDownTimerView;

import java.util.Calendar;
import java.util.Date;

public class OrderHeaderLayout extends FrameLayout {
    @Bind(R.id.paying)
    ViewStub paying;
    @Bind(R.id.paied)
    ViewStub paid;
    @Bind(R.id.evaluating)
    ViewStub evaluating;
    @Bind(R.id.canceled)
    ViewStub canceled;
    @Bind(R.id.exitLesson)
    ViewStub exitLesson;
    @Bind(R.id.inHand)
    ViewStub inHand;
    private CountDownTimerView orderCountDownTimer;
    private TextView orderCanceledDate;
    private TextView orderRetreatCoins;
    private TextView stepIntoBalance;
    private OrdersResult.Orders.Order order;
    private OrderHeaderActionDelegate orderHeaderActionDelegate;
    /**
     * Set once cancelPayView has inflated the canceled stub, so later calls to cancelPayView do
     * not inflate it again.
     */
    private boolean canceledHasRender = false;
    private TextView tvMsg;
    private TextView tv_exit;
    private TextView exitStatus;
    private Context context;

    /**
     * Called when the payment countdown stops or is cancelled.
     */
    public interface OnCancleListener{
        void onTimeOutCancel();
    }
    private OnCancleListener onCancleListener;
    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.onCancleListener = onCancleListener;
    }

    public OrderHeaderLayout(Context context) {
        this(context, null);
    }

    public OrderHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_order_header, this, true);
        ButterKnife.bind(this);
    }

    /**
     * This must come before the other render calls, because they read the stored order.
     */
    public void bindOrder(OrdersResult.Orders.Order order) {
        this.order = order;
        setOrderStatus(order.getOrder_status(), order.signup_type);
    }

    /**
     * 取消支付订单
     */
    public void cancelPayView() {
        // Hiding an inflated stub hides the layout it produced, so the countdown area disappears
        // before the canceled header is shown.
        paying.setVisibility(GONE);
        if (!canceledHasRender) {
            canceled.inflate();
            renderCanceledOrderHeader();
            canceledHasRender = true;
        }
    }

    /**
     * 签约类型(1:新报;2:转班;3:升班;4:转校;5:续费)
     * @param orderStatus 订单状态
     * @param signupType  签约类型（用于获取提示信息）
     */
    private void setOrderStatus(int orderStatus,int signupType) {
        String msgTitle = null;
        // Signup types 1 to 5 map to a label; any other value leaves the label null, and
        // setTextView still receives it.
        switch (signupType) {
            case 1:
                msgTitle = "新报";
                break;
            case 2:
                msgTitle = "转班";
                break;
            case 3:
                msgTitle = "升班";
                break;
            case 4:
                msgTitle = "转校";
                break;
            case 5:
                msgTitle = "续费";
                break;
        }
        // Success and Paid share the paid stub, Closed uses the exitLesson stub, and only Paying
        // and Canceled render extra content. An unknown status inflates nothing and sets no label.
        switch (orderStatus) {
            case OrderStatus.Paying:    //待付款
                paying.inflate();
                setTextView(msgTitle);
                renderPayingOrderHeader();
                break;
            case OrderStatus.Success:   //交易成功
            case OrderStatus.Paid:      //已付款
                paid.inflate();
                setTextView(msgTitle);
                break;
            case OrderStatus.Canceled:  //已取消
                canceled.inflate();
                setTextView(msgTitle);
                renderCanceledOrderHeader();
                break;
            case OrderStatus.Closed:
                exitLesson.inflate();
                setTextView(msgTitle);
                break;
            case OrderStatus.InHand:   //处理中
                inHand.inflate();
                setTextView(msgTitle);
                break;
        }
    }

    public static class OrderStatus {

        /**
         * 已付款
         */
        public static final int Paid = 1;

        /**
         * 待付款
         */
        public static final int Paying = 2;

        /**
         * 已取消
         */
        public static final int Canceled = 4;

        public static final int Closed = 6;

        public static final int Success = 5;

        /**
         * 处理中
         */
        public static final int InHand = 7;
    }

    /**
     * Passing false does nothing. Passing true hides the paid header and inflates the evaluating
     * stub, so it can succeed only once per instance.
     */
    public void refreshPaidHeadStatus(boolean evaluateAble) {
        if (evaluateAble) {
            if (paid != null)
                paid.setVisibility(GONE);
            evaluating.inflate();
            renderEvaluatingOrderHeader();
        }
    }

    private void renderPayingOrderHeader() {
        orderCountDownTimer = (CountDownTimerView) findViewById(R.id.orderCountDownTimer);

        // The payment deadline is the creation time plus time_length minutes; for example, created
        // at 10:00:00 with 45 minutes gives 10:45:00.
        Date orderCreated = DateFormatter.format(order.getOrder_created(), DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss);
        Calendar calendar45M = Calendar.getInstance();
        calendar45M.setTime(orderCreated);
        calendar45M.add(Calendar.MINUTE, order.getTime_length());
        // onStop and onCancel both report a timeout to the listener, so callers cannot tell the
        // two apart, and start and tick events are ignored.
        orderCountDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownDelegate() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCountDown(int remainMillSecond) {
            }

            @Override
            public void onStop() {
                if(onCancleListener!=null)
                    onCancleListener.onTimeOutCancel();
            }
            @Override
            public void onCancel() {
                if(onCancleListener!=null)
                    onCancleListener.onTimeOutCancel();
            }
        });
        // The countdown length is the deadline minus the order's system time, not the device
        // clock. With a deadline of 10:45:00 and a system time of 10:30:00, it starts at 900000
        // milliseconds.
        orderCountDownTimer.start(calendar45M.getTimeInMillis() - new Date(order.getSystem_time()).getTime());
    }

    public void setRefundCoins(String refundCoins) {
        // The amount is shown as given after a ￥ sign, so "12.50" reads "￥12.50".
        orderRetreatCoins.setText("￥" + refundCoins);
    }

    /**
     * 订单头部提示文案
     */
    private void setTextView(String type) {
        // tvMsg is looked up after the stub is inflated so the label lands in the new layout; a
        // null type leaves the view with no text.
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        tvMsg.setText(type);
    }

    /**
     * 取消订单显示
     */
    private void renderCanceledOrderHeader() {
        // The cancel time shown is the payment deadline (creation time plus time_length minutes),
        // formatted with the same pattern used to parse it.
        orderCanceledDate = (TextView) findViewById(R.id.orderCanceledDate);
        Date orderCreated = DateFormatter.format(order.getOrder_created(), DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss);
        Calendar calendar45M = Calendar.getInstance();
        calendar45M.setTime(orderCreated);
        calendar45M.add(Calendar.MINUTE, order.getTime_length());
        orderCanceledDate.setText(DateFormatter.format(calendar45M.getTime(), DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss));
    }

    private void renderEvaluatingOrderHeader() {
    }

    public void setOrderHeaderActionDelegate(OrderHeaderActionDelegate orderHeaderActionDelegate) {
        this.orderHeaderActionDelegate = orderHeaderActionDelegate;
    }

    public interface OrderHeaderActionDelegate {
        void stopIntoBalance();
    }
}
