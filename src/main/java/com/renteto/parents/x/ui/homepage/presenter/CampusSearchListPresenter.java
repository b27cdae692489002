/*
 * Drives a paged campus search list. loadCampuses and refresh start from page 1, loadNextPage
 * continues from the stored page, and all three go through loadImpl, which sends one campus-list
 * request and passes the result to the view. The filter from the last loadCampuses call is kept so
 * that refresh and next-page requests reuse it. currentPage, isRefresh and lastResponseSize are
 * shared across calls and callbacks. makePageIndex advances the page once a response has been
 * handled, and isRefresh is handed to the view together with the data.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusSearchListPresenter extends BasePresenter<CampusSearchListView> {
    //当前页码
    private int currentPage = 1;
    //默认的每页数据数量
    private final int DEFAULT_PAGE_SIZE = 10;
    //是否刷新
    private boolean isRefresh = false;

    /**
     * Item count of the most recent page; loadNextPage treats any value below DEFAULT_PAGE_SIZE as
     * the end of the list.
     */
    private int lastResponseSize = 0;

    private SearchFilter oldFilter;

    /**
     * 加载机构列表
     */
    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        //如果filter为null
        if (filter == null) {
            filter = new SearchFilter.Builder()
                    .buildToCampus();
        }
        try {
            // Keeps a clone for refresh and loadNextPage; if cloning throws, the trace is printed
            // and oldFilter keeps whatever it held before.
            this.oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Marks this as a first-page load, so failures show the error page and makePageIndex sets
        // currentPage to 2 afterwards.
        this.isRefresh = true;
        loadImpl(filter, 1);
    }

    /**
     * 刷新
     */
    public void refresh() {
        this.isRefresh = true;
        loadImpl(oldFilter, 1);
    }

    /**
     * 加载更多
     */
    public void loadNextPage() {
        //上次结果的数量小于默认的分页数量时,说明无更多分页
        if (this.lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            // Requests the page prepared by makePageIndex; for example, after a refresh that
            // returned 10 items, currentPage is 2.
            loadImpl(oldFilter, currentPage);
        }
    }

    private void loadImpl(SearchFilter filter, int currentPage) {
        SearchCampusParams.Builder builder = new SearchCampusParams.Builder();
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .location(SpsActions.lng(), SpsActions.lat())
                .sort(filter.getSortId())
                .category(filter.getCategoryId())
                .districtId(filter.getRegionId())
                .nearby(filter.getNearby())
                .campusName(filter.getCondition())
                .currPage(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before sending, so a loadNextPage call made while this request is pending sees 0
        // and shows the no-more tip rather than loading.
        lastResponseSize = 0;
        //subscription
        addSubscription(RequestClient.getCampusList(builder.build())
                .subscribe(new SimpleResponseObserver<SearchCampusResponse>() {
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
                    public void onResponse(SearchCampusResponse response) {
                        // currentPage here is the loadImpl parameter, not the field, so the empty
                        // page appears only when a page-1 request reports a total of 0.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshCampus(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Advances paging from the size just recorded; if onResponse did not run,
                        // lastResponseSize is still 0 and the page index stays put.
                        makePageIndex(lastResponseSize);
                    }

                }));
    }

    /**
     * 产生新分页的总入口
     */
    private void makePageIndex(int responseSize) {
        //加载的结果不为0
        if (responseSize != 0) {
            // Trace: a refresh returns 10 rows, so the page becomes 2; the next page returns 10,
            // so it becomes 3; the next returns 4, so it becomes 4, but 4 < 10 makes loadNextPage
            // stop. An empty response leaves the index unchanged.
            if (isRefresh) {
                this.currentPage = 2;
            } else {
                this.currentPage++;
            }
        }
        // Cleared after every response, so only the first response after loadCampuses or refresh
        // counts as a refresh.
        this.isRefresh = false;
    }
}
