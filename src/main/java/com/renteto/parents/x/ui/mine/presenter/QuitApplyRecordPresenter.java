/*
 * Loads a parent's refund request records five at a time and cancels a single request, reporting
 * results to the QuitApplyRecordView. refresh and loadNextPage both go through loadImpl. Its
 * observer stores how many records came back, and makePageIndex then uses that count to move
 * currentPage on. Until a load returns a full page, loadNextPage only shows the no-more tips.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditApplyRefundParams;
import com.renteto.parents.api.params.OrderRefundRecordListParams;
import com.renteto.parents.api.response.EditApplyRefundResponse;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.view.QuitApplyRecordView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class QuitApplyRecordPresenter extends BasePresenter<QuitApplyRecordView> {
    /**
     * Size of the last returned page; starts at 0, so paging is refused until a load succeeds.
     */
    private int lastResponseSize = 0;
    /**
     * Next page to request; makePageIndex sets it to 2 after a refresh and adds one after each
     * later page.
     */
    private int currentPage = 1;
    private boolean isRefresh = false;
    private final int DEFAULT_PAGE_SIZE = 5;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(ApplyRefundEvent.class).subscribe(new Action1<ApplyRefundEvent>() {
            @Override
            public void call(ApplyRefundEvent finishEvent) {
                if (isViewAttaching()) {
                    // Type 1 gets the cancel-success text and type 2 the submit-success text;
                    // other types, and events arriving with no attached view, are ignored.
                    if (1 == finishEvent.type) {
                        getView().provideEditApplyStatus("取消成功");
                    } else if (2 == finishEvent.type) {
                        getView().provideEditApplyStatus("提交申请成功");
                    }
                }
            }
        }));

    }

    /**
     * 刷新退款记录
     */
    public void refresh(String parentID, int quitStatus) {
        isRefresh = true;
        loadImpl(parentID, quitStatus, 1);
    }

    /**
     * 加载更多退款记录
     */
    public void loadNextPage(String parentID, int quitStatus) {
        // A page shorter than five records is taken as the last one. For example, a refresh
        // returning 3 stores 3, so the next call shows the tips instead of requesting.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTips();
        } else {
            loadImpl(parentID, quitStatus, currentPage);
        }
    }

    public void loadImpl(String parentID, int quitStatus, int curr_page) {
        getView().processingDialog();
        // A status of 0 is sent as an empty string; any other value is sent as its decimal text,
        // e.g. 3 becomes "3".
        String quit_status = "";
        if (quitStatus != 0) {
            quit_status = quitStatus + "";
        }
        OrderRefundRecordListParams params = new OrderRefundRecordListParams.Builder().conditionsInfo(ApiConfig.getMerchantId(), parentID, quit_status).pageInfo(curr_page, DEFAULT_PAGE_SIZE).build();
        // Cleared before the request so that a failed load leaves 0, which stops further paging
        // and keeps makePageIndex from moving the page.
        lastResponseSize = 0;
        addSubscription(RequestClient.getRefundRecordsList(params).subscribe(new SimpleResponseObserver<OrderRefundRecordListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(OrderRefundRecordListResponse response) {
                if (response.result.total == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().refreshRefundRecordList(response.result.data, isRefresh);
                }
                // Taken from the data list even when total is 0, so an empty result also ends
                // paging.
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseFail(String message) {
                // Only a failed refresh shows the error page; a failed next page keeps the loaded
                // list and just shows the message.
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(message);
            }

            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                super.onResponseStatusFail(msgCode, msg);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // Example: a refresh gets 5 records, so currentPage becomes 2; the next page gets
                // 5, so it becomes 3.
                makePageIndex(lastResponseSize);
            }
        }));
    }

    /**
     * 取消申请退款
     */
    public void cancelApplyRefund(String serviceNum) {
        getView().processingDialog();
        EditApplyRefundParams params = new EditApplyRefundParams.Builder()
                .parentId(RenteToParent.getParentId())
                .service_number(serviceNum)
                .build();
        addSubscription(RequestClient.cancelApplyRefund(params).subscribe(new SimpleResponseObserver<EditApplyRefundResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(EditApplyRefundResponse response) {
                // Only status "1" reports success; any other status gives the view nothing.
                if ("1".equals(response.result.status)) {
                    getView().provideEditApplyStatus("取消成功");
                }
            }

            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
            }
        }));
    }

    /**
     * 设置 currentPage
     */
    private void makePageIndex(int responseSize) {
        if (responseSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
