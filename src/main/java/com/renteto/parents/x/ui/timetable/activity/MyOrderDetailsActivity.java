/*
 * Shows one order's details and lets the user pay for, cancel or delete it. onResume and
 * onRetryClick ask OrderDetailsPresenter for the order by orderId and parentID. The presenter
 * answers through refreshOrderDetails, which fills the course list adapter, the text fields and
 * orderHeader, and records the status that decides which action buttons show. Button taps go
 * through onViewClick to the payment screen, a notice dialog or a confirm dialog whose confirm
 * button calls the presenter. The presenter's success callbacks post an OrderStatusChangedEvent
 * and close the screen, while onTimeOutCancel switches the screen to the delete state without a
 * reload.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.OrdersResult;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.mine.widget.OrderHeaderLayout;
import com.renteto.parents.x.ui.timetable.adapter.OrderDetailsAdapter;
import com.renteto.parents.x.ui.timetable.presenter.OrderDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OrderDetailsView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

/**
 * Acts as the presenter's view and as orderHeader's cancel listener, which setListener registers.
 */
public class MyOrderDetailsActivity extends BaseMvpStatusActivity<OrderDetailsView, OrderDetailsPresenter> implements OrderDetailsView, OrderHeaderLayout.OnCancleListener {

    @Bind(R.id.rcyCourseView)
    RecyclerView rcyCourseView;
    @Bind(R.id.tv_quit_query)
    TextView tv_quit_query;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.orderHeader)
    OrderHeaderLayout orderHeader;
    @Bind(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @Bind(R.id.tv_order_pay_method)
    TextView tv_order_pay_method;
    @Bind(R.id.tv_order_tradeNo)
    TextView tv_order_tradeNo;
    @Bind(R.id.tvTradeNo)
    TextView tvTradeNo;
    @Bind(R.id.tvOriPrice)
    TextView tvOriPrice;
    @Bind(R.id.tvDisPrice)
    TextView tvDisPrice;
    @Bind(R.id.tvRealPrice)
    TextView tvRealPrice;
    @Bind(R.id.ll_actionBar)
    LinearLayout ll_actionBar;
    @Bind(R.id.actionLayout)
    LinearLayout actionLayout;
    @Bind(R.id.tvPayOrder)
    TextView tvPayOrder;
    @Bind(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    private OrderDetailsAdapter adapter;

    /**
     * Read from the ORDERID extra in initView and sent with every presenter request and posted
     * event.
     */
    private String orderId;
    private String parentID;

    /**
     * Extra key written by startFrom and read by initView.
     */
    public static final String ORDERID = "orderID";


    /**
     * Both confirm dialogs are built on first use and then reused.
     */
    private SimpleTipDialog cancelOrderTipDialog;
    private SimpleTipDialog deleteOrderTipDialog;
    /**
     * Status from the last successful refresh, which onTimeOutCancel overwrites with 4.
     * onViewClick picks the cancel or delete dialog from it.
     */
    private int currentOrderStatus;
    /**
     * Raw is_online value from the response. The pay button treats "2" as an order signed up at a
     * campus, which cannot be paid in the app.
     */
    private String isOnline;
    private String goods_id;
    /**
     * Header model rebuilt on each successful refresh. It is null before the first one, and
     * setCourseDetail reads it.
     */
    private OrdersResult.Orders.Order order;
    private MyOrderDetailsResponse.ResultBean resultBean;

    public static void startFrom(Activity context, String orderID) {
        Intent intent = new Intent(context, MyOrderDetailsActivity.class);
        intent.putExtra(ORDERID, orderID);
        LauncherManager.launcher.launch(context, intent);
    }


    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    /**
     * Sets orderId and parentID, which the presenter requests later depend on, and the list
     * adapter.
     */
    public void initView() {
        //上个界面传过来的  order_id
        orderId = getIntent().getStringExtra(ORDERID);
        //parentID 家长id
        parentID = RenteToParent.getParentId();
        rcyCourseView.setLayoutManager(new LinearLayoutManager(this));
        // The list does not take part in nested scrolling with an enclosing scrolling parent.
        rcyCourseView.setNestedScrollingEnabled(false);
        // Tapping a course row opens that course's web page by the row's goods_id.
        adapter = new OrderDetailsAdapter(visitActivity(), new OrderDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyOrderDetailsResponse.ResultBean.SubGoodsBean orderBean) {
                HybridUtils.toCourseDetailsWeb(visitActivity(), orderBean.goods_id);
            }
        });
        rcyCourseView.setAdapter(adapter);
    }

    public void setListener() {
        orderHeader.setOnCancleListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_details;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("订单详情");
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the same request that onResume makes.
        _presenter.getMyOrderDetails(orderId, parentID);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    public void refreshOrderDetails(MyOrderDetailsResponse response) {
        // A response whose status is false changes nothing, so the previous content or error state
        // stays on screen.
        if (response.status) {
            statusLayoutManager.showContent();
            resultBean = response.result;
            List<MyOrderDetailsResponse.ResultBean.SubGoodsBean> campus_order = resultBean.commodity;
            // Status and is_online reach the adapter before refresh, so the new rows are drawn
            // with them.
            adapter.setParentOrderStatus(resultBean.status);//orderHeader的状态
            adapter.setIsOnLine(resultBean.is_online);//是否是线上报名
            adapter.refresh(campus_order);
            tv_order_tradeNo.setText(getString(R.string.order_trade_number, resultBean.order.order_id));
            tv_order_create_time.setText(getString(R.string.order_create_date, resultBean.order.created));
            tvTradeNo.setText(getString(R.string.order_trade_no, resultBean.order.trade_no));
            tv_order_pay_method.setText(getString(R.string.order_pay_method, resultBean.order.pay_way));
            tvOriPrice.setText(getString(R.string.total, resultBean.order.total_amount));
            tvDisPrice.setText(getString(R.string.discount_cost, resultBean.order.discount_amount_sum));
            tvRealPrice.setText(getString(R.string.realTotal, resultBean.order.real_amount));

            currentOrderStatus = resultBean.status;
            isOnline = resultBean.is_online;

            // orderHeader is fed an OrdersResult order built from the detail fields, not the
            // detail response itself. signup_type arrives as a value that DataConverter.toInt
            // turns into an int.
            order = new OrdersResult.Orders.Order();
            order.signup_type = DataConverter.toInt(resultBean.signup_type);
            order.setOrder_status(resultBean.status);
            order.setOrder_created(resultBean.order.created);
            order.setTime_length(resultBean.order.time_length);
            // system_time is only set when the string is non-empty. Otherwise the model keeps its
            // default. The server sends seconds and the model holds milliseconds.
            if (!TextUtils.isEmpty(resultBean.order.system_time))
                order.setSystem_time(DataConverter.toLong(resultBean.order.system_time) * 1000);
            orderHeader.bindOrder(order);
            // Status 2 shows "cancel order". Statuses 4 and 6 show "delete order" and hide the pay
            // button. All other statuses leave both buttons as they were, and the bar hidden. An
            // unpaid order whose time ran out is status 4 here already (onTimeOutCancel).
            ll_actionBar.setVisibility(currentOrderStatus == 2 || currentOrderStatus == 4 || currentOrderStatus == 6 ? View.VISIBLE : View.GONE);
            switch (currentOrderStatus) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    tvCancelOrder.setText("取消订单");
                    break;
                case 3:
                    break;
                case 4:
                    tvCancelOrder.setText("删除订单");
                    tvPayOrder.setVisibility(View.GONE);
                    break;
                case 5:
                    break;
                case 6:
                    tvCancelOrder.setText("删除订单");
                    tvPayOrder.setVisibility(View.GONE);
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                default:

                    break;
            }
            // The argument is not used for the decision; setCourseDetail branches on the order
            // built just above.
            setCourseDetail(response.result);

        }
    }

    int attendCounter = 0;

    /**
     * Only status 5 does anything. It tells orderHeader whether attendCounter exceeds the order's
     * comment count: for example, a counter of 0 and comment_num of 0 gives false. The method
     * needs order to be set, which refreshOrderDetails does before calling it.
     */
    public void setCourseDetail(MyOrderDetailsResponse.ResultBean resultBean) {
        switch (order.getOrder_status()) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                boolean isAttend = attendCounter > order.getComment_num();
                orderHeader.refreshPaidHeadStatus(isAttend);
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
        }
    }

    /**
     * Single-button notice for orders signed up at a campus. A new dialog is built on each call,
     * its button only dismisses it, and a touch outside does not close it.
     */
    public void displayErrorStateDialog() {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("校区报名的订单不能在APP支付哦~")
                .title("温馨提示")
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

    @OnClick({R.id.tvPayOrder, R.id.tvCancelOrder})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPayOrder:
                // is_online "2" blocks in-app payment. Otherwise the confirm screen gets the order
                // id plus the first commodity's real_amount and course_name, so this needs a
                // successful refresh with at least one commodity.
                if ("2".equals(isOnline)) {
                    displayErrorStateDialog();
                } else {
                    HopePayOrderConfirmActivity.startFrom(visitActivity(), orderId, resultBean.commodity.get(0).real_amount, resultBean.commodity.get(0).course_name, false);
                }
                break;
            case R.id.tvCancelOrder:
                // Statuses other than 2, 4 and 6 do nothing here; those are also the only statuses
                // that show the action bar.
                if (currentOrderStatus == 2) {
                    displayCancelOrderTipDialog();
                } else if (currentOrderStatus == 6 || currentOrderStatus == 4) {
                    displayDeleteOrderTipDialog();
                }
                break;
        }
    }

    private void displayDeleteOrderTipDialog() {
        if (deleteOrderTipDialog == null) {
            deleteOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_delete_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_delete))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            // The dialog closes before the request. The screen itself closes only
                            // when the presenter calls notifyOrderDeleteSuccess.
                            _presenter.deleteOrder(orderId);
                        }
                    })
                    .create();
        }

        deleteOrderTipDialog.show();
    }


    private void displayCancelOrderTipDialog() {
        if (cancelOrderTipDialog == null) {
            cancelOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            // Same flow as deletion; the screen closes only in
                            // notifyOrderCancelSuccess.
                            _presenter.cancelOrder(orderId);
                        }
                    })
                    .create();
        }

        cancelOrderTipDialog.show();
    }

    @Override
    public void notifyOrderCancelSuccess() {
        // 通知订单列表已更新
        RxBus.post(new OrderStatusChangedEvent(6, orderId));
        // Cancel and delete both post status 6 for this order, so listeners cannot tell the two
        // outcomes apart.
        finish();
    }

    @Override
    public void notifyOrderDeleteSuccess() {
        // 通知订单列表已更新
        RxBus.post(new OrderStatusChangedEvent(6, orderId));
        finish();
    }

    @Override
    public void displayErrorPage() {
        // Failed loads show the network-error page, and its retry button leads to onRetryClick.
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void onTimeOutCancel() {
        // Puts the screen into the status-4 state locally without reloading, so the cancel button
        // now opens the delete dialog. The action bar's visibility is left as it was.
        orderHeader.cancelPayView();
        tvCancelOrder.setText("删除订单");
        tvPayOrder.setVisibility(View.GONE);
        currentOrderStatus = 4;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, including the first start, so changes made
        // elsewhere, such as a payment from the confirm screen, appear here.
        _presenter.getMyOrderDetails(orderId,parentID);
    }
}
