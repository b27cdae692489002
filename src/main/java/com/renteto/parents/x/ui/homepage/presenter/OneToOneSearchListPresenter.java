/*
 * Pages through one-to-one goods for a search result view, using the same paging flow as the list
 * presenter but without banners or filter popups. loadCampuses stores the filter and loads page 1,
 * refresh reloads page 1 with the stored filter, and loadNextPage continues only while the last
 * page was full. The response callbacks record lastResponseSize and then call makePageIndex, which
 * sets currentPage and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOtoGoodsListParams;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OtoFragentRefreshEvent;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.OneToOneSearchListView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class OneToOneSearchListPresenter extends BasePresenter<OneToOneSearchListView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Starts as null, so loadCampuses must run before refresh or loadNextPage, because loadImpl
     * reads the filter's category straight away.
     */
    private SearchFilter oldFilter;
    private int lastResponseSize = 0;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OtoFragentRefreshEvent.class).subscribe(new Action1<OtoFragentRefreshEvent>() {
            @Override
            public void call(OtoFragentRefreshEvent finishEvent) {
                if (isViewAttaching() && finishEvent.type.equals("1")) {
                    getView().refreshOto();
                }
            }
        }));
    }

    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null) {
            filter = new SearchFilter.Builder().buildToOneToOne();
        }
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        loadImpl(filter, 1);
    }


    public void refresh() {
        // Unlike loadCampuses, this shows no processing dialog; only refreshCompleted marks the
        // end of the load.
        isRefresh = true;
        loadImpl(oldFilter, 1);
    }

    public void loadNextPage() {
        // If the last page had fewer than 10 rows, paging ends without a request and the no-more
        // tip is shown.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }

    private void loadImpl(SearchFilter filter, final int currentPage) {
        String category_id = null;
        if (filter.getCategory() != null) {
            category_id = filter.getCategory().getLevel();
        }
        GetOtoGoodsListParams.Builder builder = new GetOtoGoodsListParams.Builder();
        builder.getOtoGoodsList(filter.getNianji(),
                category_id,
                filter.getTeaching_mode(),
                RenteToParent.getParentId(),
                filter.getCondition())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset so that a request with no onResponse leaves 0, which stops loadNextPage.
        lastResponseSize = 0;
        addSubscription(RequestClient.getOtoGoodsList(builder.build()).subscribe(new SimpleResponseObserver<GetOtoGoodsListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(GetOtoGoodsListResponse response) {
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    // isRefresh is read when the response arrives, so a refresh started while this
                    // request was pending changes the flag passed with these rows.
                    getView().refreshOneToOne(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseFail(String error) {
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(error);
            }

            @Override
            public void onResponseStatusFail(String status, String error) {
                super.onResponseStatusFail(status, error);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // Uses lastResponseSize from onResponse, or 0 if none arrived. For example, a
                // refresh returning 10 rows sets currentPage to 2, and a next page of 10 rows then
                // moves it to 3.
                makePageIndex(lastResponseSize);
            }
        }));
    }

    private void makePageIndex(int goodSize) {
        if (goodSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }

}
