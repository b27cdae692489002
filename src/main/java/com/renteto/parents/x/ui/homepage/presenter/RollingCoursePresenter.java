/*
 * Pages through rolling courses for RollingCourseView and fills its category, region and campus
 * filter popups. loadCampuses, refresh and loadNextPage all go through loadImpl, which builds the
 * request from the filter plus the stored city id and coordinates. Its callbacks record
 * lastResponseSize and call makePageIndex, which moves currentPage and clears isRefresh. oldFilter
 * holds the filter that refresh and loadNextPage reuse, and filter() replaces it and hands the new
 * filter to the view. The category and region loaders pass null to their fill methods on failure.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.RollingCourseParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.RollingCourseView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class RollingCoursePresenter extends BasePresenter<RollingCourseView> {

    private static final String TAG = "RollingCoursePresenter";
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Starts as the default one-to-one filter, so refresh and loadNextPage have a filter to use
     * even before loadCampuses runs.
     */
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToOneToOne();
    private int lastResponseSize = 0;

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
        // Marks the page-1 load as a refresh, so a failure shows the error page and, if rows
        // arrive, currentPage becomes 2.
        isRefresh = true;
        loadImpl(filter, 1);
    }

    private void loadImpl(SearchFilter filter, final int currentPage) {
        String category_id = null;
        if (filter.getCategory() != null) {
            category_id = filter.getCategory().getLevel();
        }
        RollingCourseParams.Builder builder = new RollingCourseParams.Builder();
        // The city id comes from SpsActions, with the default city code passed in. The coordinates
        // also come from SpsActions, so the nearby filter is combined with the stored location.
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .courseName(filter.getCondition())
                .nearby(filter.getNearby())
                .lngLat(SpsActions.lng(), SpsActions.lat())
                .category(category_id)
                .campusId(filter.getCampusId())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before the request, so a request that never reaches onResponse leaves 0 and
        // loadNextPage stops.
        lastResponseSize = 0;
        addSubscription(RequestClient.getRollingCourseList(builder.buildWithDefaultMerchantId()).subscribe(new SimpleResponseObserver<RollingCourseListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(RollingCourseListResponse response) {
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    // isRefresh is read when the response arrives, not captured when the request
                    // was sent.
                    getView().refreshRollingCourse(response.result.data, isRefresh);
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
                // For example, a refresh returning 10 rows sets currentPage to 2. A later page of
                // 3 rows moves it to 3, and loadNextPage then stops because 3 is less than 10.
                makePageIndex(lastResponseSize);
            }
        }));
    }

    public void filter(SearchFilter filter) {
        // Null and unchanged filters are ignored. A changed filter replaces oldFilter and is
        // passed to refreshRollingSearchList; no request is sent from here.
        if (filter != null && !filter.equals(oldFilter)) {
            try {
                oldFilter = filter.clone();
            } catch (CloneNotSupportedException e) {
                oldFilter = null;
            }
            filterOneToOne(filter);
        }
    }

    private void filterOneToOne(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "OneToOne -> %s", filter.toString());
        getView().refreshRollingSearchList(filter);
    }

    public void loadNextPage() {
        // If the last page held fewer than 10 rows, the no-more tip is shown and no request is
        // made.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }


    public void refresh() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(oldFilter, 1);
    }

    public void getCampusListEasy(String district_id, String type) {
        getView().processingDialog();
        // Here the city id lookup is given the literal "100" rather than the default city constant
        // used elsewhere. Both failure handlers are empty, so on error the campus window is not
        // filled.
        CampusListEasyParams req = new CampusListEasyParams.Builder().cityId(SpsActions.cityId("100")).districtId(district_id).type(type).build();
        addSubscription(RequestClient.getCampusListEasy(req).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
            @Override
            public void onResponse(SearchRegionResponse response) {
                getView().fillCampusCourseListEasy(response.result);
            }

            @Override
            public void onResponseFail(String error) {
            }

            @Override
            public void onResponseStatusFail(String status, String error) {
            }
        }));
    }


    public void loadCategories() {
        getView().processingDialog();
        // Each of the three handlers calls fillCategoriesWindow, passing null on either kind of
        // failure.
        addSubscription(RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
            @Override
            public void onResponse(CategoryResponse response) {
                getView().fillCategoriesWindow(response.result.category);
            }

            @Override
            public void onResponseFail(String error) {
                getView().fillCategoriesWindow(null);
            }

            @Override
            public void onResponseStatusFail(String status, String error) {
                getView().fillCategoriesWindow(null);
            }
        }));
    }

    public void loadSearchRegion(SearchFilter filter) {
        getView().processingDialog();
        // The region type comes from the filter's good type through getSearchRegionType. Both
        // kinds of failure pass null to fillRegionWindow.
        SearchRegionParams req = new SearchRegionParams.Builder().cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode())).type(getSearchRegionType(filter.getGoodType())).build();
        addSubscription(RequestClient.loadSearchRegion(req).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
            @Override
            public void onResponseFail(String error) {
                getView().fillRegionWindow(null);
            }

            @Override
            public void onResponseStatusFail(String status, String error) {
                getView().fillRegionWindow(null);
            }

            @Override
            public void onResponse(SearchRegionResponse data) {
                getView().fillRegionWindow(data.result);
            }
        }));
    }

    /**
     * Maps the good type to the string code that the region request takes. For example,
     * GOOD_FILTER_CAMPUS gives "1", GOOD_FILTER_ROLLING gives "5", and any value not listed keeps
     * the default "3".
     */
    private String getSearchRegionType(int good_type) {
        String type = "3";
        switch (good_type) {
            case Constants.GOOD_FILTER_COURSE:
                type = "2";
                break;
            case Constants.GOOD_FILTER_CAMPUS:
                type = "1";
                break;
            case Constants.GOOD_FILTER_ONETOONE:
                type = "4";
                break;
            case Constants.GOOD_FILTER_ROLLING:
                type = "5";
                break;
        }
        return type;
    }


    /**
     * Advances the page only when rows came back: to 2 after a refresh, otherwise by one. Zero
     * rows leave currentPage as it was, and isRefresh is cleared in every case.
     */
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
