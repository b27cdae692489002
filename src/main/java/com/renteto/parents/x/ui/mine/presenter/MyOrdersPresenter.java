/*
 * Drives the parent's order list screen. It fetches the parent's students for a filter window,
 * loads orders ten at a time filtered by status and student, deletes or cancels single orders, and
 * reloads or closes the screen when bus events arrive. loadOrders, refresh and loadNextPage all go
 * through loadImpl. loadImpl shares currentPage, isRefresh and lastResponseSize with makePageIndex
 * to decide which page comes next. A page-1 load sets isRefresh so the view can tell a fresh list
 * from a further page.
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
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class MyOrdersPresenter extends BasePresenter<MyOrdersView> {

    /**
     * Page number the next loadNextPage call asks for; makePageIndex moves it forward after each
     * non-empty answer.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a page-1 load is pending; it makes failures show the error page and is passed to
     * fillParentOrders, then makePageIndex clears it.
     */
    private boolean isRefresh = false;
    /**
     * loadImpl zeroes this before each request, so until an answer arrives, loadNextPage sees
     * fewer than ten rows and shows the no-more tip.
     */
    private int lastResponseSize = 0;
    /**
     * -1 means nothing loaded yet, so the first loadOrders with any other tag always loads.
     */
    private int lastStatus = -1;
    private StudentsResponse.Student lastStudent = null;

    /**
     * The filter window gets the student list on success and null on each of the three failure
     * callbacks.
     */
    public void loadChildren() {
        getView().processingDialog();//加载对话框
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
                    public void onResponseStatusFail(String statusCode, String errorMessage) {
                       getView().displayFilterWindows(null);

                    }

                    @Override
                    public void onResponseFail(String errorMessage) {
                       getView().displayFilterWindows(null);

                    }

                    @Override
                    public void onResponseOptionFail() {
                      getView().displayFilterWindows(null);

                    }
                }));
    }

    /**
     * Reloads page 1 only when the tag or the chosen student changed; students are compared by id,
     * and null against non-null counts as a change. Example: with lastStatus 2 and a lastStudent
     * whose id is "7", a call with tag 2 and a student with id "7" does nothing, while tag 3 or a
     * null student reloads.
     */
    public void loadOrders(int tag, StudentsResponse.Student student, int selectLessonType) {
        boolean needFilter = false;
        needFilter |= tag != lastStatus;
        if (student == null && lastStudent == null) {
            needFilter |= false;
        } else if (student == null && lastStudent != null) {
            needFilter |= true;
        } else if (student != null && lastStudent == null) {
            needFilter |= true;
        } else if (student != null && lastStudent != null) {
            needFilter |= !student.id.equals(lastStudent.id);
        }
        if (needFilter) {
            getView().processingDialog();//加载对话框
            lastStatus = tag;
            try {
                // A clone is kept as the snapshot for later comparisons; if cloning throws, the
                // trace is printed and the previous lastStudent stays.
                lastStudent = student == null ? null : student.clone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isRefresh = true;
            loadImpl(tag, student, 1, selectLessonType);
        }
    }

    /**
     * Unlike loadOrders, always reloads page 1 and shows no loading dialog.
     */
    public void refresh(int tag, StudentsResponse.Student student, int selectedLessonType) {
        isRefresh = true;
        loadImpl(tag, student, 1, selectedLessonType);
    }

    /**
     * Fewer than ten rows in the last answer means the end was reached, so no request is made.
     * Example: 7 rows last time ends the pull with the no-more tip.
     */
    public void loadNextPage(int tag, StudentsResponse.Student student, int selectLessonType) {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(tag, student, currentPage, selectLessonType);
        }
    }

    /**
     * The currentPage parameter shadows the field, so the empty check inside the observer uses the
     * page that was requested.
     */
    private void loadImpl(int tag, StudentsResponse.Student student, int currentPage, int selectLessonType) {
        ParentOrdersParams.Builder builder = new ParentOrdersParams.Builder();
        if (selectLessonType != 0) {
            // With no student given, the student id stored through SpsActions is used.
            builder.parentId(RenteToParent.getParentId()).studentId(student == null ? SpsActions.getStudent().student_id : student.id).status(tag);
        } else {
            builder.parentId(RenteToParent.getParentId()).studentId(student == null ? SpsActions.getStudent().student_id : student.id).status(tag);
        }
        builder.currPage(currentPage).pageSize(DEFAULT_PAGE_SIZE);

        // Unless onResponse sets it again, makePageIndex receives 0 and leaves the page number
        // unchanged.
        lastResponseSize = 0;
        addSubscription(RequestClient.getParentOrders(builder.build())
                .subscribe(new SimpleResponseObserver<ParentOrdersResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                       getView().dismissProcessingDialog();//关闭正在加载提示
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String errorMessage) {
                        // Only a page-1 load swaps the list for the error page; a failed further
                        // page keeps its rows and just shows the toast.
                        if (isRefresh){
                           getView().displayErrorPage();
                        }
                       getView().toastMsg(errorMessage);
                    }

                    @Override
                    public void onResponse(ParentOrdersResponse response) {
                        ///无数据时
                        if (response.result.total == 0 && currentPage == 1) {
                           // An empty total shows the empty page only on page 1; on later pages
                           // the data still goes to fillParentOrders.
                           getView().displayEmptyPage();
                        } else {
                            // time_length arrives as a value that DataConverter.toInt turns into
                            // an int before the view gets it.
                            getView().fillParentOrders(response.result.data, DataConverter.toInt(response.result.time_length), isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String errorMessage) {
                        super.onResponseStatusFail(statusCode, errorMessage);
                        if (isRefresh){
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        super.onBeKicked();
                        getView().refreshCompleted();
                    }
                }));
    }

    /**
     * Example: a refresh answered with 10 rows sets the page to 2; a further page of 10 makes it
     * 3; an answer of 0 rows leaves it as it is. isRefresh is cleared in every case.
     */
    private void makePageIndex(int responseSize) {
        if (responseSize!=0){
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }
        isRefresh = false;
    }

    public void deleteOrder(String orderId) {
        // Only success is handled here; every failure goes to the base observer.
        getView().processingDialog(R.string.toast_order_deleting);
        DeleteOrderParams params = new DeleteOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId)
                .build();
        addSubscription(RequestClient.deleteOrder(params).subscribe(new SimpleResponseObserver<DeleteOrderResponse>() {
            @Override
            public void onResponse(DeleteOrderResponse response) {
               getView().toastMsg(R.string.toast_order_delete_success);
                getView().notifyOrderDeleteSuccess();
            }
        }));
    }

    public void cancelOrder(String orderId) {
        getView().processingDialog(R.string.toast_order_canceling);
        CancelOrderParams params = new CancelOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId)
                .build();
        addSubscription(RequestClient.cancelOrder(params).subscribe(new SimpleResponseObserver<CancelOrderResponse>() {
            @Override
            public void onResponse(CancelOrderResponse response) {
               getView().toastMsg(R.string.toast_order_cancel_success);
                getView().notifyOrderCancelSuccess();
            }

            @Override
            public void onResponseStatusFail(String statusCode, String errorMessage) {
                // This status code is handled exactly like a successful cancel; any other status
                // falls back to the base handling.
                if ("API_COMMON_002".equals(statusCode)) {
                    getView().toastMsg(R.string.toast_order_cancel_success);
                    getView().notifyOrderCancelSuccess();
                } else {
                    super.onResponseStatusFail(statusCode, errorMessage);
                }
            }
        }));
    }

    /**
     * Makes no request; the view gets null for both values.
     */
    public void queryRetractCoursesDetail(String orderId, String studentId) {
        getView().displayRetractCourseDetail(null,null);
    }


    /**
     * Each bus handler checks that a view is attached before it touches it.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent event) {
                if (isViewAttaching() && event.orderId != null) {
                    // A status change only triggers a reload when the event carries an order id.
                    getView().refreshOrder();
                }
            }
        }));
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent event) {
                if (isViewAttaching()) getView().refreshOrder();
            }
        }));
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                // Only the screen whose host matches the event's host closes.
                if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));
        addSubscription(RxBus.toObservable(SignatrueEvent.class).subscribe(new Action1<SignatrueEvent>() {
            @Override
            public void call(SignatrueEvent signatrueEvent) {
                // Null or empty sub-order ids are ignored.
                if (isViewAttaching() && !TextUtils.isEmpty(signatrueEvent.subOrderId))
                   getView().provideSingatrueInfo(signatrueEvent.subOrderId);
            }
        }));
    }
}
