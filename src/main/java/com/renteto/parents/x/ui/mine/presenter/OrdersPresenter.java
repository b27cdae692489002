/*
 * Drives the parent's order list screen. It loads the children for a filter window, pages through
 * orders, deletes and cancels orders, and reacts to bus events. Order loads go through loadImpl,
 * whose callbacks update the view and then call makePageIndex to advance currentPage from the size
 * of the last response. The fields currentPage, isRefresh and lastResponseSize are shared across
 * calls. A first load or refresh must set isRefresh before calling loadImpl, and a next-page load
 * relies on the previous response having set lastResponseSize.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.OrdersView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class OrdersPresenter extends BasePresenter<OrdersView> {
    /**
     * Page that the next loadNextPage call requests. It is set to 2 after a refresh that returned
     * data and incremented after each later non-empty page.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True from the start of a first-page load until makePageIndex runs. Callbacks use it to
     * choose between showing the error page and only toasting, and it is passed to the view with
     * each filled page.
     */
    private boolean isRefresh = false;
    /**
     * Item count of the most recent response. It is 0 while a request is in flight or when
     * onResponse did not run, which makes loadNextPage report that there is no more data.
     */
    private int lastResponseSize = 0;

    private int lastStatus = -1;//上次加载的状态，例如，待付款，已完成
    private StudentsResponse.Student lastStudent = null;//上次加载的学生

    /**
     * Shows the processing dialog and requests the parent's students. Every failure callback
     * passes null to displayFilterWindows, so the view gets a displayFilterWindows call on success
     * and on each failure.
     */
    public void loadChildren() {
        getView().processingDialog();
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getStudentList(params)
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onResponse(StudentsResponse response) {
                        getView().displayFilterWindows(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                        getView().displayFilterWindows(null);
                    }

                    @Override
                    public void onResponseFail(String throwable) {
                        getView().displayFilterWindows(null);
                    }

                    @Override
                    public void onResponseOptionFail() {
                        getView().displayFilterWindows(null);
                    }
                }));
    }

    /**
     * Works like refresh but shows the processing dialog first; onBeforeResponseOperation
     * dismisses it. The student id that is sent comes from SpsActions.getStudent() inside
     * loadImpl, not from this argument.
     */
    public void loadOrders(int status, StudentsResponse.Student student) {
        isRefresh = true;
        getView().processingDialog();

        loadImpl(status, 1);
    }

    public void refresh(int status, StudentsResponse.Student student) {
        isRefresh = true;
        loadImpl(status, 1);
    }

    /**
     * Example: a refresh returns 10 orders, leaving lastResponseSize at 10 and currentPage at 2,
     * so page 2 is requested. If a later page returns 7, the next call only stops the refresh and
     * shows the no-more tip.
     */
    public void loadNextPage(int status) {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(status, currentPage);
        }

    }

    /**
     * The currentPage parameter shadows the field, so the callbacks below compare against the page
     * that was actually requested.
     */
    private void loadImpl(int status, int currentPage) {
        ParentOrdersParams.Builder builder = new ParentOrdersParams.Builder();
        String parentId = RenteToParent.getParentId();
        builder.parentId(parentId)
                .status(status)
                .studentId(SpsActions.getStudent().student_id)
                .currPage(currentPage)
                .pageSize(DEFAULT_PAGE_SIZE);
        // Cleared before sending so that a request that never reaches onResponse leaves 0.
        // makePageIndex then keeps the page unchanged and loadNextPage stops requesting.
        lastResponseSize = 0;
        addSubscription(RequestClient.getParentOrders(builder.build())
                .subscribe(new SimpleResponseObserver<ParentOrdersResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // Clears the processing dialog and the refresh indicator for this request.
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String throwable) {
                        // Only a first-page load replaces the list with the error page. A failed
                        // next-page load keeps the loaded orders and only shows the toast.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(throwable);
                    }

                    @Override
                    public void onResponse(ParentOrdersResponse response) {
                        // A total of 0 on page 1 means there are no orders at all. An empty data
                        // list on any other load means the end was reached. Otherwise the first
                        // order's time_length, converted to int, is passed along with the page and
                        // the refresh flag.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else if (response.result.data.isEmpty()) {
                            getView().displayNoMoreTip();
                        } else {
                            getView().fillParentOrders(response.result.data, DataConverter.toInt(response.result.data.get(0).time_length), isRefresh);
                        }
                        // Recorded after every response, including empty ones, for use by
                        // loadNextPage and makePageIndex.
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                        super.onResponseStatusFail(status, message);
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Advances paging from the size recorded in onResponse, which is 0 if
                        // onResponse did not run.
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        // Stops the refresh indicator after the base handling.
                        super.onBeKicked();
                        getView().refreshCompleted();
                    }
                }));

    }

    /**
     * Example: a refresh that returns 10 sets currentPage to 2, and a next page that returns 10
     * moves it to 3. A response of 0 leaves it unchanged. isRefresh is cleared in every case, so
     * later loads count as appended pages.
     */
    private void makePageIndex(int size) {
        if (size == 0) {
            //不执行pageIndex的增加
        } else {
            //刷新后下一页为2，加载更多则页码加一
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;//无论如何都要将刷新置成false;
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        // The success callback only toasts and notifies the view. Failures fall to
        // SimpleResponseObserver's default handling.
        getView().processingDialog(R.string.toast_order_deleting);
        DeleteOrderParams params = new DeleteOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId)
                .build();
        addSubscription(RequestClient.deleteOrder(params)
                .subscribe(new SimpleResponseObserver<DeleteOrderResponse>() {
                    @Override
                    public void onResponse(DeleteOrderResponse response) {
                        getView().toastMsg(R.string.toast_order_delete_success);
                        getView().notifyOrderDeleteSuccess();
                    }
                }));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        getView().processingDialog(R.string.toast_order_canceling);
        CancelOrderParams params = new CancelOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId)
                .build();
        addSubscription(RequestClient.cancelOrder(params)
                .subscribe(new SimpleResponseObserver<CancelOrderResponse>() {
                    @Override
                    public void onResponse(CancelOrderResponse response) {
                        getView().toastMsg(R.string.toast_order_cancel_success);
                        getView().notifyOrderCancelSuccess();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                        // This status is treated the same as a successful cancel. Any other
                        // failing status goes to the base handling.
                        if ("API_COMMON_002".equals(status)) {
                            //已取消订单
                            getView().toastMsg(R.string.toast_order_cancel_success);
                            getView().notifyOrderCancelSuccess();
                        } else {
                            super.onResponseStatusFail(status, message);
                        }
                    }
                })
        );
    }

    public void queryRetractCoursesDetail(String orderId, String studentId) {
        getView().displayRetractCourseDetail(null, null);
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Each bus subscription is tracked through addSubscription. Each handler checks
        // isViewAttaching, so events that arrive while no view is attached are ignored.
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class)
                .subscribe(new Action1<OrderStatusChangedEvent>() {
                    @Override
                    public void call(OrderStatusChangedEvent event) {
                        if (isViewAttaching()) {
                            // Only events that name an order trigger a reload.
                            if (event.orderId != null) {
                                getView().refreshOrder();
                            }
                        }
                    }
                }));

        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class)
                .subscribe(new Action1<CommentOnCourseSuccessEvent>() {
                    @Override
                    public void call(CommentOnCourseSuccessEvent commentOnCourseSuccessEvent) {
                        if (isViewAttaching()) {
                            getView().refreshOrder();
                        }
                    }
                })
        );

        addSubscription(RxBus.toObservable(FinishEvent.class)
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        if (isViewAttaching()) {
                            // Finishes the activity only when the event's host equals this view's
                            // host, so finish events aimed at other screens are ignored.
                            if (finishEvent.host.equals(getView().host())) {
                                getView().visitActivity().finish();
                            }
                        }
                    }
                }));

        addSubscription(RxBus.toObservable(SignatrueEvent.class)
                .subscribe(new Action1<SignatrueEvent>() {
                    @Override
                    public void call(SignatrueEvent signatrueEvent) {
                        // Events without a sub-order id are dropped.
                        if (isViewAttaching() && !TextUtils.isEmpty(signatrueEvent.subOrderId)) {
                            getView().provideSingatrueInfo(signatrueEvent.subOrderId);
                        }
                    }
                }));
    }
}
