/*
 * Shows one order's base details inside a LinearLayout: the constructor inflates a fixed layout
 * into this view and binds its text fields, and bindOrder copies an order's address, names,
 * numbers and amounts into them. A tap on the map label is forwarded to an OrderActionDelegate, if
 * one has been set, so the host decides what showing the location means.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.LessonDetail;
import com.renteto.parents.x.api.result.OrdersResult;

import java.util.List;

public class OrderLayout extends LinearLayout {
    @Bind(R.id.lessonAddress)
    TextView lessonAddress;
    @Bind(R.id.addressOnMap)
    TextView addressOnMap;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.merchantName)
    TextView merchantName;
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.orderCreated)
    TextView orderCreated;
    @Bind(R.id.orderPayStyle)
    TextView orderPayStyle;
    @Bind(R.id.lessonCoins)
    TextView lessonCoins;
    @Bind(R.id.booksCoins)
    TextView booksCoins;
    @Bind(R.id.discountCoins)
    TextView discountCoins;
    @Bind(R.id.coinsSum)
    TextView coinsSum;
    /**
     * Null until setOrderActionDelegate is called; the click listener checks for null, so map taps
     * do nothing until then.
     */
    OrderActionDelegate orderActionDelegate;
    private View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.addressOnMap:
                    if (orderActionDelegate != null) {
                        orderActionDelegate.browserLessonPositionOnMap();
                    }
                    break;
            }
        }
    };

    public OrderLayout(Context context) {
        this(context, null);
    }

    public OrderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this view and
        // ButterKnife.bind(this) on the next line can find them by id.
        LayoutInflater.from(context).inflate(R.layout.widget_order_base_info, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs when this view comes from an XML layout, and by then the
        // constructor has already bound addressOnMap, so the listener is attached only on that
        // path.
        addressOnMap.setOnClickListener(onClickListener);
    }

    public void bindOrder(OrdersResult.Orders.Order order) {
        lessonAddress.setText(order.getAddress());
        lessonName.setText(order.getGoods_name());
        merchantName.setText(order.getMerchant_name());
        orderNumber.setText(order.getTrade_no());
        orderCreated.setText(order.getOrder_created());
        // Amounts are shown as returned, after a yuan sign, with no formatting.
        lessonCoins.setText("￥" + order.getReal_amount());
        discountCoins.setText("￥" + order.getDiscount_amount());
        coinsSum.setText("￥" + order.getTotal_amount());
        // TextUtils.isEmpty is true for null and for an empty string, so an order with no textbook
        // amount shows ￥0.00, while "12.50" shows ￥12.50.
        if (TextUtils.isEmpty(order.getTextbook_amount())) {
            booksCoins.setText("￥0.00");
        } else {
            booksCoins.setText("￥" + order.getTextbook_amount());
        }
        // For these orders the pay-style field shows dashes in place of a payment method.
        if (isPayingOrCanceledOrder(order)) {
            orderPayStyle.setText("- - -");
        } else {
            orderPayStyle.setText(order.getPayment_method());
        }
    }


    /**
     * 2 and 4 are the codes OrderStatusFilterPopupWindow sends for its paying and canceled
     * filters.
     */
    private boolean isPayingOrCanceledOrder(OrdersResult.Orders.Order order) {
        int orderStatus = order.getOrder_status();
        return orderStatus == 2 || orderStatus == 4;
    }


    public void refreshLessonDetail(LessonDetail lessonDetail) {
        List<LessonDetail.BooksEntity> booksEntities = lessonDetail.getBooks();
        if (booksEntities != null && booksEntities.size() != 0) {
            for (LessonDetail.BooksEntity booksEntity : booksEntities) {
                booksEntity.getCost();
            }
        }
    }

    /**
     * Replaces any earlier delegate; passing null stops map taps from being forwarded.
     */
    public void setOrderActionDelegate(OrderActionDelegate orderActionDelegate) {
        this.orderActionDelegate = orderActionDelegate;
    }

    public interface OrderActionDelegate {
        void browserLessonPositionOnMap();
    }
}
