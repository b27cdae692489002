/*
 * Loads a student's leave records page by page, ten per page, and drives the list view's empty,
 * error, no-more and refresh states. A first-page load sets isRefresh. After each response,
 * makePageIndex advances currentPage from the number of records received and then clears
 * isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LeaveRecoedParams;
import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.LeaveRecordView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class LeaveRecordPresenter extends BasePresenter<LeaveRecordView> {
    /**
     * Next page to request; the first page is 1.
     */
    private int currentPage = 1;//当前页
    private final int DEFAULT_PAGE_SIZE = 10;//默认分页大小
    private boolean isRefresh = false;
    /**
     * Record count of the latest response. It is zeroed before each request, so a request that
     * records nothing reads as zero.
     */
    private int lastResponseSize = 0;

    public void loadLeaveRecord() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    /**
     * A page shorter than the page size means the list is exhausted: 7 records in the last
     * response end paging with the no-more tip instead of a request.
     */
    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }


    /**
     * The parameter shadows the field, so the callbacks below compare against the requested page,
     * not the field.
     */
    private void loadImpl(int currentPage) {
        LeaveRecoedParams.Builder builder = new LeaveRecoedParams.Builder();
        String stuId = SpsActions.getStudent().student_id;
        builder.studentId(stuId).currPage(currentPage).pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getLeaveRecoed(builder.build()).subscribe(new SimpleResponseObserver<LeaveRecordResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String msg) {
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(msg);
            }


            @Override
            public void onResponse(LeaveRecordResponse response) {
                // The empty page appears only for a first-page request with total 0; for later
                // pages the data is passed on as is, together with the isRefresh flag.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillLeaveRecord(response.result.data, isRefresh);
                }

                lastResponseSize = response.result.data.size();

            }

            @Override
            public void onResponseStatusFail(String status, String msg) {
                super.onResponseStatusFail(status, msg);
                if (isRefresh) getView().displayErrorPage();
            }


            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // Runs with the size that onResponse recorded, or 0 if it recorded none.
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
     * A first page that returns records sets the next page to 2, a later page adds one, and an
     * empty response leaves the page unchanged. For example, a refresh that gets 10 sets the page
     * to 2, and a next page that gets 10 sets it to 3. isRefresh is cleared in every case.
     */
    private void makePageIndex(int responseSize) {
        if (responseSize != 0) {
            if (isRefresh) currentPage = 2;
            else currentPage++;
        }
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent event) {
                if (isViewAttaching() && event.orderId != null) {
                }
            }
        }));
    }
}
