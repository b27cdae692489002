/*
 * Loads the parent's refund applications page by page for a given parent id and the configured
 * merchant. refresh requests page 1 with isRefresh set. loadNextPage requests currentPage when the
 * last response held at least DEFAULT_PAGE_SIZE items. makePageIndex advances currentPage from
 * each response's size and clears isRefresh.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OrderRefundListParams;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.ui.mine.view.QuitApplyView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class QuitApplyPresenter extends BasePresenter<QuitApplyView> {
    private int lastResponseSize = 0;
    private int currentPage = 1;
    private boolean isRefresh = false;
    /**
     * Used only as the threshold in loadNextPage; the request itself uses the page_size the caller
     * passes.
     */
    private final int DEFAULT_PAGE_SIZE = 5;


    public void refresh(String parentID, int page_size) {
        isRefresh = true;
        loadImpl(parentID, 1, page_size);

    }

    public void loadNextPage(String parentID, int page_size) {
        // Example: with page_size 10, a first page of 8 items is at least 5, so page 2 is
        // requested. A page of 3 stops further loads.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTips();
        } else {
            loadImpl(parentID, currentPage, page_size);
        }
    }

    public void loadImpl(String parentID, int curr_page, int page_size) {
        // Shown for every load, including refresh and next-page loads, and dismissed in
        // onBeforeResponseOperation.
        getView().processingDialog();
        OrderRefundListParams params =new OrderRefundListParams.Builder()
                .conditionsInfo(ApiConfig.getMerchantId(), parentID)
                .pageInfo(curr_page, page_size).build();
        // Reset so that a request that never reaches onResponse leaves the page unchanged and
        // blocks next-page loads.
        lastResponseSize = 0;
        addSubscription(RequestClient.getOrderRefundList(params)
                .subscribe(new SimpleResponseObserver<OrderRefundListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(OrderRefundListResponse response) {
                        // A total of 0 shows the empty page whichever page was requested, unlike
                        // the order and comment lists, which check for page 1.
                        if (response.result.total == 0 ) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshRefundList(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseFail(String throwable) {
                        // The error page is shown only for a refresh. A failed next-page load
                        // keeps the list and only shows the toast.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(throwable);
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
                        makePageIndex(lastResponseSize);
                    }

                }));
    }

    /**
     * A size of 0 keeps currentPage. A non-empty refresh sets it to 2 and a non-empty next page
     * adds one. isRefresh is cleared in every case.
     */
    private void makePageIndex(int size){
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
}
