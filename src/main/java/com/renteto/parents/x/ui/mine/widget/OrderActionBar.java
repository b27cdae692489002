/*
 * Shows a two-button bar for an order detail screen, with labels and actions that depend on the
 * order status. setOrderStatus stores the status and relabels the buttons. A shared click listener
 * maps each button and status to one call on the OrderDetailActionDelegate supplied by the caller.
 * Both the status and the delegate must be set before the first click, or the click throws.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderActionBar extends LinearLayout {

    @Bind(R.id.actionLeft)
    TextView actionLeft;
    @Bind(R.id.actionRight)
    TextView actionRight;

    private OrderDetailActionDelegate orderDetailActionDelegate;

    /**
     * The value -1 marks the status as not yet set, and the click handler throws while it holds.
     */
    private int orderStatus = -1;
    boolean retreatAble;

    public OrderActionBar(Context context) {
        this(context, null);
    }

    public OrderActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_order_action_bar, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        actionLeft.setOnClickListener(onClickListener);
        actionRight.setOnClickListener(onClickListener);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (orderStatus == -1)
                throw new IllegalArgumentException("订单状态未获取");

            if (orderDetailActionDelegate == null)
                throw new NullPointerException("订单详情页底部操作栏点击未设定");

            // Status 2 maps left to cancel and right to pay. Status 4 maps left to delete and
            // right to re-create. Any other status makes both buttons do nothing.
            switch (v.getId()) {
                case R.id.actionLeft:
                    switch (orderStatus) {
                        case 2:
                            orderDetailActionDelegate.onCancelOrder();
                            break;
                        case 4:
                            orderDetailActionDelegate.onDeleteOrder();
                            break;
                    }
                    break;
                case R.id.actionRight:
                    switch (orderStatus) {
                        case 2:
                            orderDetailActionDelegate.onPayOrder();
                            break;
                        case 4:
                            orderDetailActionDelegate.onReCreateOrder();
                            break;
                    }
                    break;
            }
        }
    };


    public OrderActionBar setOrderStatus(int orderStatus, boolean retreatAble) {
        this.retreatAble = retreatAble;
        this.orderStatus = orderStatus;
        refreshActionBarStatus();
        return this;
    }


    /**
     * Only statuses 2 and 4 change the labels; any other status leaves whatever text the buttons
     * already show.
     */
    private void refreshActionBarStatus() {
        switch (orderStatus) {
            case 2:
                actionLeft.setText("取消订单");
                actionRight.setText("立即付款");
                break;
            case 4:
                actionLeft.setText("删除订单");
                actionRight.setText("重新下单");
                break;
        }
    }

    /**
     * Disabling also paints the right button grey, while enabling only sets the flag and leaves
     * the background as it is.
     */
    public void setEvaluationEnable(boolean enable) {
        actionRight.setEnabled(enable);
        if (!enable)
            actionRight.setBackgroundColor(Color.parseColor("#666666"));
    }

    /**
     * Returns this so the call can be chained with setOrderStatus.
     */
    public OrderActionBar setOrderDetailActionDelegate(OrderDetailActionDelegate orderDetailActionDelegate) {
        this.orderDetailActionDelegate = orderDetailActionDelegate;
        return this;
    }

    public interface OrderDetailActionDelegate {
        void onCancelOrder();

        void onPayOrder();

        void onDeleteOrder();

        void onReCreateOrder();

        void onEvaluateOrder();

        void onRetreatOrder();
    }
}
