/*
 * Loads a paged list of benedictions for the current student and parent and pushes each page to a
 * BenedictionView. getBenedictionList and refresh both restart at page 1, and getBenedictionList
 * also shows a processing dialog. loadNextPage continues from currentPage. Every request goes
 * through loadImpl, whose observer records the page's item count in lastResponseSize.
 * makePageIndex then moves currentPage forward on a non-empty page and clears isRefresh, so these
 * fields carry each request's outcome into the next call.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BenedictionParams;
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.BenedictionView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class BenedictionPresenter extends BasePresenter<BenedictionView> {

    private int currentPage = 1;
    /**
     * This is both the page size sent to the server and the last-page threshold: a page with fewer
     * than 10 items means there is nothing more to load.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a page-1 load is pending. It tells the view to replace rather than append, and it
     * makes failures show the error page. makePageIndex clears it.
     */
    private boolean isRefresh = false;
    /**
     * Reset to 0 as each request starts, so it stays 0 when a request fails and the next
     * loadNextPage then shows the no-more tip.
     */
    private int lastResponseSize = 0;

    public void getBenedictionList() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Example: after a full page of 10 the next page is requested; after a page of 4, or a
        // failed request, the tip shows and no request is made.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    /**
     * The parameter shadows the field, so the observer's page-1 check below reads the page
     * requested here, not the field's value when the response arrives.
     */
    private void loadImpl(int currentPage){
        BenedictionParams.Builder builder = new BenedictionParams.Builder();
        String parent_id = RenteToParent.getParentId();
        String student_id = SpsActions.getStudent().student_id;
        builder.student_id(student_id)
                .currPage(currentPage)
                .platform_id("f7a3d19f52d6c5ab7841c7b82f03805a")
                .parent_id(parent_id)
                .pageSize(DEFAULT_PAGE_SIZE);

        BenedictionParams hourParams = builder.build();
        lastResponseSize = 0;
        addSubscription(RequestClient.getBenedictionList(hourParams)
                .subscribe(new SimpleResponseObserver<BenedictionListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(BenedictionListResponse response) {
                        // A total of 0 on page 1 shows the empty page; an empty later page is
                        // still passed to the view.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshBenedictionList(response.result.data,isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        super.onResponseStatusFail(status, msg);
                        if (isRefresh) {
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

    private void makePageIndex(int sizeOfResponse) {
        if (sizeOfResponse != 0) {
            // After a refresh the next page is 2, whatever currentPage held before. Otherwise it
            // goes up by one. Example: a refresh with 10 items sets 2, and the next page of 10
            // sets 3. An empty page changes nothing but still clears isRefresh.
            if (isRefresh) {
                currentPage = 2;
            } else {
                ++currentPage;
            }
        }
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();

        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent orderStatusChangedEvent) {
                if (isViewAttaching()) {
                    if (orderStatusChangedEvent.orderId != null) {
                    }
                }
            }
        }));
    }

}
