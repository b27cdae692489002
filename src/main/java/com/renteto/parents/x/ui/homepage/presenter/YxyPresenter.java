/*
 * Pages through the camp list for the current city in pages of 10 and feeds the results to a
 * YxyView. getCampList and refresh reload page 1 with isRefresh set, and loadNextPage requests the
 * stored currentPage unless the last response held fewer than 10 items. Each request resets
 * lastResponseSize, onResponse records the returned size, and onNextFinally passes that size to
 * makePageIndex, which advances the page and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampListParams;
import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.x.ui.homepage.view.YxyView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class YxyPresenter extends BasePresenter<YxyView> {

    private int currentPage = 1;//当前页索引
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;//标记是否是刷新操作
    private int lastResponseSize = 0;//最后一次相应的列表数量

    //获取营地列表
    public void getCampList() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // Example: page 1 returns 10 items, so currentPage becomes 2 and this loads page 2; if
        // that returns 4, the next call only shows the no-more tip. Before any load has recorded a
        // size, the value is 0, so the tip shows.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(final int currentPage) {
        CampListParams.Builder builder = new CampListParams.Builder();
        builder.campus_id(SpsActions.getCurrentCity().getId())
                .currPage(currentPage)
                .pageSize(DEFAULT_PAGE_SIZE);
        // Reset so that a request where onResponse never runs leaves 0, which stops makePageIndex
        // from moving the page and makes loadNextPage stop.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampList(builder.build()).subscribe(new SimpleResponseObserver<CampListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String msg) {
                // Only page-1 loads replace the screen with the error page; a failed next-page
                // load just shows the toast.
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(msg);
            }

            @Override
            public void onResponse(CampListResponse response) {
                // currentPage here is the parameter, so the empty page appears only when the first
                // page reports a total of 0.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().refreshCampList(response.result.data, isRefresh);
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
                makePageIndex(lastResponseSize);
            }

            @Override
            public void onBeKicked() {
                super.onBeKicked();
                getView().refreshCompleted();
            }
        }));
    }

    private void makePageIndex(int size) {
        if (size != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }

}
