/*
 * Drives a campus search list. It keeps the last applied SearchFilter in oldFilter and loads
 * matching campuses in pages of 10 near the stored location. It also fetches the list's banner
 * images and the region and category choices for the filter windows. loadCampuses and refresh
 * restart at page 1 and reload the banner, while loadNextPage continues with oldFilter from
 * currentPage. Each page request records its size in lastResponseSize, then makePageIndex moves
 * currentPage and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CampusListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusListPresenter extends BasePresenter<CampusListView> {

    private static final String TAG = "CampusListPresenter";
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * refresh and loadNextPage reuse this filter, and filter compares against it to skip repeats.
     * It starts as the builder's default campus filter.
     */
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToCampus();
    /**
     * Reset to 0 at each request start, so after a failure loadNextPage shows the no-more tip.
     */
    private int lastResponseSize = 0;


    public void filter(SearchFilter searchFilter) {
        // A null filter, or one equal to the stored one, is ignored, so choosing the same option
        // again does not reach the view.
        if (searchFilter == null || searchFilter.equals(oldFilter)) return;

        try {
            oldFilter = searchFilter.clone();
        } catch (CloneNotSupportedException e) {
            oldFilter = null;
        }

        // filter only passes the new filter to the view through refreshCampusSearchList; it starts
        // no request itself.
        filterCampuses(searchFilter);
    }

    private void filterCampuses(SearchFilter searchFilter) {
        Logger.BnhLogger.logger.i(TAG, "Campuses -> %s", searchFilter.toString());
        getView().refreshCampusSearchList(searchFilter);
    }

    public void loadCampuses(SearchFilter searchFilter) {
        getView().processingDialog();
        // A null filter falls back to the default campus filter, so the request below always has
        // one.
        if (searchFilter == null) {
            searchFilter = new SearchFilter.Builder().buildToCampus();
        }
        try {
            oldFilter = searchFilter.clone();
        } catch (CloneNotSupportedException e) {
            // On a failed clone, oldFilter keeps its previous value while the request below still
            // uses the new filter.
            e.printStackTrace();
        }

        isRefresh = true;

        getListBannerImg();//轮播图
        loadImpl(searchFilter, 1);
    }

    public void refresh() {
        isRefresh = true;
        getView().processingDialog();
        getListBannerImg();//轮播图
        // Reloads page 1 with the last stored filter, showing the dialog and new banners as
        // loadCampuses does.
        loadImpl(oldFilter, 1);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Example: after a full page of 10 the next page loads; after a page of 6, or a failed
        // request, the tip shows and no request is made.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }


    /**
     * The currentPage parameter shadows the field, so the observer's page-1 check reads the page
     * requested here.
     */
    private void loadImpl(SearchFilter searchFilter, int currentPage) {

        SearchCampusParams.Builder builder = new SearchCampusParams.Builder();
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .location(SpsActions.lng(), SpsActions.lat())
                .sort(searchFilter.getSortId())
                .category(searchFilter.getCategoryId())
                .districtId(searchFilter.getRegionId())
                .nearby(searchFilter.getNearby())
                .campusName(searchFilter.getCondition())
                .currPage(currentPage, DEFAULT_PAGE_SIZE);
        SearchCampusParams hourParams = builder.build();
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampusList(hourParams)
                .subscribe(new SimpleResponseObserver<SearchCampusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // isRefresh decides whether the error page replaces the screen; the
                        // message is toasted in both cases.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(SearchCampusResponse response) {
                        // A total of 0 on page 1 shows the empty page. Otherwise isRefresh tells
                        // the view whether to replace or append.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshCampus(response.result.data, isRefresh);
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

                }));
    }

    private void makePageIndex(int sizeOfResponse) {
        if (sizeOfResponse != 0) {
            // After a refresh the next page is 2, whatever currentPage held before. Otherwise it
            // goes up by one. Example: a refresh with 10 items sets 2, and a next page of 10 sets
            // 3. An empty page changes nothing but still clears isRefresh.
            if (isRefresh) {
                currentPage = 2;
            } else {
                ++currentPage;
            }
        }
        isRefresh = false;
    }

    public void loadSearchRegion(SearchFilter data) {
        getView().processingDialog();
        SearchRegionParams searchRegionParams = new SearchRegionParams.Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(data.getGoodType()))
                .build();
        addSubscription(RequestClient.loadSearchRegion(searchRegionParams)
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        getView().fillRegionWindow(response.result);
                    }

                    // Both failure paths hand null to fillRegionWindow instead of calling the base
                    // handling, so a failed request still reaches the view as null.
                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        getView().fillRegionWindow(null);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().fillRegionWindow(null);
                    }
                }));
    }

    public void getListBannerImg() {
        ListBannerImgParams listbannerParams = new ListBannerImgParams.Builder()
                .category("campus_list")
                .build();
        addSubscription(RequestClient.getListBannerImg(listbannerParams)
                .subscribe(new SimpleResponseObserver<ListBannerResponse>() {
                    @Override
                    public void onResponse(ListBannerResponse response) {
                        getView().disPlayBanner(response.result.data);
                    }

                    // Neither failure override calls the base class, so a banner failure produces
                    // no view call at all.
                    @Override
                    public void onResponseStatusFail(String status, String msg) {

                    }

                    @Override
                    public void onResponseFail(String msg) {

                    }
                }));
    }

    public void loadCategories() {
        getView().processingDialog();
        addSubscription(RxExt.loadCategories()
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    // As with regions, each failure path passes null to fillCategoriesWindow.
                    @Override
                    public void onResponseFail(String msg) {
                        getView().fillCategoriesWindow(null);
                    }

                    @Override
                    public void onResponse(CategoryResponse response) {
                        getView().fillCategoriesWindow(response.result.category);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        getView().fillCategoriesWindow(null);
                    }
                }));
    }

    /**
     * 获取查询类型
     */
    private String getSearchRegionType(int goodType) {
        // Example: GOOD_FILTER_CAMPUS maps to "1", GOOD_FILTER_ONETOONE to "4", GOOD_FILTER_COURSE
        // to "2", and any other type to "3". Every branch overwrites this initial value.
        String searchType = "2";
        switch (goodType) {
            case Constants.GOOD_FILTER_COURSE:
                searchType = "2";
                break;
            case Constants.GOOD_FILTER_CAMPUS:
                searchType = "1";
                break;
            case Constants.GOOD_FILTER_ONETOONE:
                searchType = "4";
                break;
            default:
                searchType = "3";
                break;
        }
        return searchType;
    }
}
