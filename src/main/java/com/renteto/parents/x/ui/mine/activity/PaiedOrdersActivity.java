/*
 * Shows a parent's order list for one status and lets the user filter, refresh, page, pay, cancel,
 * delete, review and inspect orders. The status comes in through the Arguments extra and is kept
 * in the static RequestOrderStatusHolder.currentStatus, which the empty page, every refresh and
 * the filter popup all read or write. The presenter does the loading and calls back into the view
 * methods here: fillParentOrders for rows, displayEmptyPage or displayErrorPage otherwise,
 * refreshCompleted to stop the spinners. Row buttons reach the activity through the actions
 * object, which opens dialogs, other screens or presenter calls. Each confirmation dialog ends by
 * asking the presenter to refresh with the current status and selected child.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.mine.adapter.ParentOrdersAdapter;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;
import com.renteto.parents.x.ui.mine.presenter.OrdersPresenter;
import com.renteto.parents.x.ui.mine.source.RequestOrderStatusHolder;
import com.renteto.parents.x.ui.mine.view.OrdersView;
import com.renteto.parents.x.ui.mine.widget.EvaluationCoursesPopupWindow;
import com.renteto.parents.x.ui.mine.widget.OrderStatusFilterPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.MyOrderDetailsActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PaiedOrdersActivity extends BaseMvpActivity<OrdersView, OrdersPresenter> implements OrdersView {
    private static final String TAG = PaiedOrdersActivity.class.getSimpleName();
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    private EvaluationCoursesPopupWindow evaluationCoursesPopupWindow;
    /**
     * The student chosen in the filter popup. It stays null until a filter is applied, and every
     * refresh passes it, so the initial unfiltered state sends null.
     */
    private StudentsResponse.Student child;
    private ParentOrdersAdapter ordersAdapter;
    private OrderStatusFilterPopupWindow orderStatusFilterPopupWindow;
    /**
     * Set only in displayFilterWindows, which also builds the popup. So when this is true the
     * popup already exists and can be shown directly.
     */
    boolean isChildrenLoaded=false;
    /**
     * The delete and cancel dialogs are built once and reused. Their delegates read the order id
     * from these fields rather than capturing it, so each showing acts on the id passed most
     * recently.
     */
    private String tmpDeleteOrderId;
    private SimpleTipDialog deleteOrderTipDialog;

    private String tmpCancelOrderId;
    private SimpleTipDialog cancelOrderTipDialog;
    private SimpleTipDialog stopEvaluatingTipDialog;
    /**
     * Stays null for any status other than 1 to 4, so the toolbar then gets no title.
     */
    private String title;
    private SimpleTipDialog simpleTipDialog;
    private SimpleTipDialog stopRetractCourseTipDialog;

    /**
     * Wraps the status in Arguments under the same extra key that initViews reads back. Both
     * places must use the same key string.
     */
    public static void startFrom(Activity source, int status) {
        Arguments arguments = new Arguments(status);
        Intent intent = new Intent(source, PaiedOrdersActivity.class);
        intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
        source.startActivity(intent);
    }

    @Override
    protected OrdersPresenter createPresenter() {
        return new OrdersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders_paied;
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        // A missing extra falls back to status 0. Status 0 takes the default branches both here
        // and in displayEmptyPage.
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments == null) {
            arguments = new Arguments(0);
        }
        // Stored in the static holder rather than a field, so the refresh listeners, the filter
        // delegate and displayEmptyPage all see the value the filter last set.
        RequestOrderStatusHolder.currentStatus = arguments.status;

        // Example: status 3 and status 4 both get the same cancelled title. Status 0 matches no
        // case and leaves title null.
        switch (RequestOrderStatusHolder.currentStatus){
        case 1:
            title="已付款";
            break;
        case 2:
            title="待付款";
            break;
        case 3:
        case 4:
            title="已取消";
            break;
        default:
            break;
    }
        toolbar.setCenterTitle(title);
        //点击筛选事件
        addViewSubscription(RxView.clicks(toolbar.getRightTextButton())
                                  .compose(RxExt.<Void>clickThrottle())
                                  .subscribe(new Action1<Void>() {
                                      @Override
                                      public void call(Void aVoid) {
                                          // Until the children are loaded, a filter click asks
                                          // the presenter for them and the popup opens once they
                                          // arrive; later clicks open it directly.
                                          if (!isChildrenLoaded){
                                              _presenter.loadChildren();
                                          } else {
                                              displayFilterPopupWindow();
                                          }

                                      }
                                  }));
        //刷新事件
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the last filter: the status from the holder plus the
                // selected child.
                _presenter.refresh(RequestOrderStatusHolder.currentStatus,child);
            }
        });
        //加载更多事件
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the status is passed for the next page; the child is not passed here.
                _presenter.loadNextPage(RequestOrderStatusHolder.currentStatus);
            }
        });
        //空列表重新刷新按钮
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The empty-page retry button shows the processing dialog first. Pull-to-refresh
                // does not, since the swipe layout shows its own indicator.
                processingDialog();
                _presenter.refresh(RequestOrderStatusHolder.currentStatus,child);
            }
        });
        //滚动
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // The first load uses the status from the arguments and a null child, meaning no student
        // filter.
        _presenter.loadOrders(arguments.status,null);

    }
    @Override
    public void provideSingatrueInfo(String subOrderId) {
        // Appends the sub-order id as a query parameter to a path under Api.DOMAIN_XIAOHE, logs
        // the result, and opens that address in SignatrueWebActivity.
        String singatrueurl = Api.DOMAIN_XIAOHE + "view/Argement/argement.html?order_id="+subOrderId;
        Log.d("argement",singatrueurl);
        SignatrueWebActivity.startFrom(visitActivity(),singatrueurl);
    }

    @Override
    public void displayFilterWindows(final List<StudentsResponse.Student> children) {
        // A null list leaves the flag false, so the next filter click asks the presenter for the
        // children again.
        isChildrenLoaded = children != null;
        // The popup is built on the first call only. Later calls pass the new children into
        // refresh on the existing popup, and its delegate stays the same.
        if (orderStatusFilterPopupWindow == null) {
            orderStatusFilterPopupWindow = new OrderStatusFilterPopupWindow(this, children, new OrderStatusFilterPopupWindow.FilterOkDelegate() {
                @Override
                public void onFilter(StudentsResponse.Student child, int status, int lessonType) {
                    // Picking a filter overwrites the shared status and lesson type and the
                    // selected child before refreshing. All later refreshes and pages therefore
                    // use the new filter.
                    RequestOrderStatusHolder.currentStatus = status;
                    RequestOrderStatusHolder.lessonType = lessonType;
                    PaiedOrdersActivity.this.child = child;
                    processingDialog();
                    _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
                }
            });
        } else {
            orderStatusFilterPopupWindow.refresh(children);
        }
        displayFilterPopupWindow();
    }

    /**
     * Relies on orderStatusFilterPopupWindow already existing. The click handler only calls this
     * after displayFilterWindows has built the popup.
     */
    private void displayFilterPopupWindow() {
        orderStatusFilterPopupWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    //填充订单集合
    @Override
    public void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders, int orderTimeOut, boolean clear) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (ordersAdapter == null || clear) {
            if (ordersAdapter == null) {
                OrderVH.TimeElapseBuffer.start();
            }
            if (clear) {
                OrderVH.TimeElapseBuffer.reStart();
            }
            ordersAdapter = new ParentOrdersAdapter(parentOrders, orderTimeOut, actions);
            swipeTarget.setAdapter(ordersAdapter);
        } else {
            OrderVH.TimeElapseBuffer.reStart();
            ordersAdapter.appendRefresh(parentOrders);
        }
    }

    /**
     * Built fresh on each call, unlike the other dialogs here, which are cached. Its single button
     * only dismisses it.
     */
    public void displayErrorStateDialog() {
        SimpleTipDialog tipDialog = new SimpleTipDialog.Builder()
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
        //直接弹出一个弹层
        tipDialog.show();
    }

    /**
     * The popup is created once and refreshed with each new list. Choosing a course dismisses it
     * before opening the comment screen for that sub-order.
     */
    private void displayEvaluatingCoursesWindow(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> orders) {
        if (evaluationCoursesPopupWindow == null) {
            evaluationCoursesPopupWindow = new EvaluationCoursesPopupWindow(this, new EvaluationCoursesPopupWindow.Callback() {
                @Override
                public void onEvaluateCourse(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder order) {
                    evaluationCoursesPopupWindow.dismiss();
                    CommentCourseSelectActivity.startFrom(visitActivity(), order.sub_order_id);
                }
            });
        }
        evaluationCoursesPopupWindow.refresh(orders);
        evaluationCoursesPopupWindow.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
    }

    /**
     * Stops both indicators, because this one callback ends both a refresh and a load-more.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
        switch (RequestOrderStatusHolder.currentStatus) {
            case 1:
                emptyPage.openEmptyPage(R.string.text_empty_order_paied);
                break;
            case 2:
                emptyPage.openEmptyPage(R.string.text_empty_order_paying);
                break;
            case 4:
                emptyPage.openEmptyPage(R.string.text_empty_order_canceled);
                break;
            case 7:
                emptyPage.openEmptyPage(R.string.text_empty_order_evaluating);
                break;
            default:
                emptyPage.openEmptyPage(R.string.text_empty_order_all);
                break;
        }
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        // The Snackbar is anchored on the swipe layout, which is visible whenever rows are
        // showing.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_orders, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The id is stored before showing, so the cached dialog's right button deletes this order.
     */
    private void displayDeleteOrderTipDialog(String id) {
        tmpDeleteOrderId = id;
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
                            _presenter.deleteOrder(tmpDeleteOrderId);
                        }
                    })
                    .create();
        }
        deleteOrderTipDialog.show();
    }

    private void displayCancelOrderTipDialog(String id) {
        tmpCancelOrderId = id;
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
                            _presenter.cancelOrder(tmpCancelOrderId);
                        }
                    })
                    .create();
        }
        cancelOrderTipDialog.show();
    }

    /**
     * Cached after the first call. The message is fixed and the single button only closes the
     * dialog.
     */
    private void displayStopEvaluatingTipDialog() {
        if (stopEvaluatingTipDialog == null) {
            stopEvaluatingTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_no_audition_course))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate()).create();
        }
        stopEvaluatingTipDialog.show();
    }
    /**
     * Same caching pattern, used when a row reports that it has no retract details.
     */
    private void displayStopRetractCourseTipDialog(){
        if (stopRetractCourseTipDialog == null) {
            stopRetractCourseTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_no_retract_course_detail_information))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate()).create();
        }
        stopRetractCourseTipDialog.show();
    }

    /**
     * Row callbacks from the adapter. As a field initializer it exists from construction, before
     * fillParentOrders passes it to any adapter.
     */
    private ParentOrdersAdapter.OrderActions actions = new ParentOrdersAdapter.OrderActions() {
        @Override
        public void onOrderDetail(String orderId, int order_type) {
            MyOrderDetailsActivity.startFrom(visitActivity(), orderId);
        }

        @Override
        public void onReferRetractDetail(ParentOrdersResponse.Result.ParentOrder order) {
            // Asks the presenter for the details of this order and student. The result comes back
            // through displayRetractCourseDetail.
            _presenter.queryRetractCoursesDetail(order.order_id,order.student_id);
        }

        @Override
        public void onRetractExtraInfo() {
            //表示没有退课详情了
            displayStopRetractCourseTipDialog();
        }

        @Override
        public void onComment(ParentOrdersResponse.Result.ParentOrder parentOrder) {
            // Only sub-goods whose is_finished equals "1" can be reviewed. If none qualify, a tip
            // dialog shows; if one does, the comment screen opens directly; if several do, the
            // choice popup opens. Example: three sub-goods with two finished opens the popup
            // listing those two.
            if (parentOrder.sub_goods == null || parentOrder.sub_goods.size() == 0) {
                displayStopEvaluatingTipDialog();
            } else {
                List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> evaluatingOrder = new ArrayList<>();
                for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder order : parentOrder.sub_goods){
                    if ("1".equals(order.is_finished)) evaluatingOrder.add(order);
                }
                if (evaluatingOrder.size() == 0){
                    displayStopEvaluatingTipDialog();
                } else if (evaluatingOrder.size() == 1){
                    CommentCourseSelectActivity.startFrom(visitActivity(),evaluatingOrder.get(0).sub_order_id);
                } else {
                    displayEvaluatingCoursesWindow(evaluatingOrder);
                }
            }
        }

        @Override
        public void onDelete(String orderId) {
            displayDeleteOrderTipDialog(orderId);
        }

        @Override
        public void onPay(String orderId, String is_online, int classType, String real_amount, String goods_name) {
            // Only is_online equal to "2" is blocked with the tip dialog. Any other value,
            // including null, goes to the payment confirmation screen.
            if ("2".equals(is_online)) {
                //校区报名的订单不能在APP内支付，弹出提示
                displayErrorStateDialog();
            } else {
                HopePayOrderConfirmActivity.startFrom(visitActivity(), orderId, real_amount, goods_name, false);

            }
        }

        @Override
        public void onCancelOrder(String orderId) {
            displayCancelOrderTipDialog(orderId);
        }

        @Override
        public void onRefresh() {
            //刷新列表
            processingDialog();
            // Shows the processing dialog and reloads with the current status and child.
            _presenter.refresh(RequestOrderStatusHolder.currentStatus,child);
        }

        @Override
        public void onCampusActivityStart(String campusId) {
            CampusDetailActivity.startFrom(visitActivity(), campusId);
        }
    };

    @Override
    public void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> mRetractDetails, String total_price) {
        //弹出退课详情弹层
      if (simpleTipDialog==null){
          this.simpleTipDialog = new SimpleTipDialog.Builder()
                  .attach(this)
                  .tipMsg(getString(R.string.tip_retract_course_message))
                  .singleActionButton(true)
                  .rightButtonText(getString(R.string.text_button_sure))
                  .delegate(new SimpleTipDialog.EmptyClickDelegate())
                  .create();
      }
        simpleTipDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when both the comment-course request code and the success result code match.
        // It then puts the swipe layout into its refreshing state.
        if (requestCode == Constants.REQUEST_CODE_COMMENT_COURSE && resultCode == Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS){
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public String host() {
        // Returns the FINISHTAG constant declared below.
        return FINISHTAG;
    }
    public static final String FINISHTAG = "PayOrderSuccessActivity";

    @Override
    protected void onDestroy() {
        // Stops the shared time buffer that fillParentOrders started before the activity is torn
        // down.
        OrderVH.TimeElapseBuffer.stop();
        super.onDestroy();
    }



    @Override
    public void refreshOrder() {
        // Shows the processing dialog and reloads with the current status and selected child; the
        // two success callbacks below do the same.
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
    }

    @Override
    public void notifyOrderDeleteSuccess() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
    }

    @Override
    public void notifyOrderCancelSuccess() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
    }

    /**
     * Serializable so it can travel as an Intent extra. initViews substitutes status 0 when it is
     * absent.
     */
    public static class Arguments implements Serializable {
        public int status;

        public Arguments(int status) {
            this.status = status;
        }
    }
}
