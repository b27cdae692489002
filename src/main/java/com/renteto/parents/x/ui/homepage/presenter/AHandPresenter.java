/*
 * Loads a student's roll-renewal list ten rows at a time into an AHandView, and separately asks
 * for a count for the same student and parent. The first load with a progress dialog,
 * pull-to-refresh and next-page requests all go through loadImpl. Its observer callbacks update
 * the view and then the shared paging state (currentPage, isRefresh, lastResponseSize) that the
 * next loadNextPage call reads. Paging only continues once a request has finished and recorded its
 * row count. The presenter also subscribes to OrderStatusChangedEvent on the RxBus for as long as
 * its subscriptions live.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AHandParams;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.AHandView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class AHandPresenter extends BasePresenter<AHandView> {

    /**
     * Page number that the next loadNextPage call requests. It becomes 2 after a refresh that
     * returns rows, and goes up by one after each later page that returns rows.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a first-page load is in flight. It makes failures show the full error page and
     * tells the view to replace its rows rather than append them. makePageIndex clears it.
     */
    private boolean isRefresh = false;

    /**
     * Row count of the most recent page. It is zeroed before each request, so a request that fails
     * before onResponse leaves 0 and stops further paging.
     */
    private int lastResponseSize = 0;

    public void getRollRenewalList() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // A full page of 10 rows means more may follow. A short page (for example 7 rows), or 0
        // after a failed request, ends the list with the no-more tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    /**
     * The parameter hides the currentPage field, so the callbacks below compare the page actually
     * requested, not the counter that makePageIndex later changes.
     */
    private void loadImpl(int currentPage) {
        AHandParams.Builder builder = new AHandParams.Builder();
        String parentId = RenteToParent.getParentId();
        String studentId = SpsActions.getStudent().student_id;
        builder.studentId(studentId).currPage(currentPage).parentId(parentId).pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getRollRenewalList(builder.build()).subscribe(new SimpleResponseObserver<RollRenewalResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponse(RollRenewalResponse response) {
                // The empty page is shown only when the first page reports a total of 0. An empty
                // later page is handed to the list with isRefresh false, so nothing is appended.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().refreshRollRenewalList(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String code, String errorMsg) {
                super.onResponseStatusFail(code, errorMsg);
                if (isRefresh) getView().displayErrorPage();
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // The page counter moves only after the row count from onResponse has been stored,
                // so it reflects this request's result.
                makePageIndex(lastResponseSize);
            }

            @Override
            public void onBeKicked() {
                // The default kicked handling runs first, then the refresh indicator is stopped so
                // the list does not stay in its loading state.
                super.onBeKicked();
                getView().refreshCompleted();
            }
        }));
    }

    /**
     * Requests a count for the current student and parent with no paging, and hands the count to
     * the view. Like the list load, it closes the dialog and the refresh indicator first.
     */
    public void loadCouponCount() {
        AHandParams.Builder builder = new AHandParams.Builder();
        String studentId = SpsActions.getStudent().student_id;
        String parentId = RenteToParent.getParentId();
        builder.studentId(studentId).parentId(parentId);
        addSubscription(RequestClient.loadCouponCount(builder.build()).subscribe(new SimpleResponseObserver<LeaveCountResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(LeaveCountResponse response) {
                getView().providerCouponCount(response.result.count);
            }
        }));
    }

    /**
     * Example: a refresh returning 10 rows sets the page to 2, a following full page sets it to 3,
     * and a 0-row result leaves it unchanged. isRefresh is cleared in every case, so later loads
     * append.
     */
    private void makePageIndex(int lastResponseSize) {
        if (lastResponseSize != 0) {
            if (isRefresh) currentPage = 2;
            else currentPage += 1;
        }
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent orderEvent) {
                // Events that arrive after the view has detached are dropped before getView could
                // be used.
                if (!isViewAttaching()) return;
                if (orderEvent.orderId != null) {
                }
            }
        }));
    }

}
