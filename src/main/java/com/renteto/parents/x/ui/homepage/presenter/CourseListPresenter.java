/*
 * Drives a paged course list screen. Each load builds one goods query from a search filter plus a
 * course filter, fetches a page of ten, and hands the items, the total and any empty or error
 * state to the view. loadCourse and refresh start at page 1 and set isRefresh; loadNextPage reuses
 * the stored filters with the page counter that makePageIndex advances after each answered
 * request. A request counter makes callbacks from superseded requests return early. The other
 * public methods fetch the data for the filter popups (grades, regions, campuses, categories,
 * teachers) and the banner, and pass each result to the view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CourseListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

public class CourseListPresenter extends BasePresenter<CourseListView> {
    private static final String TAG = "CourseSearchListPresenter";
    /**
     * Next page number to request. makePageIndex sets it to 2 after a first-page response with
     * items and adds 1 for each later non-empty page; only loadNextPage reads it.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every goods request. A page shorter than this is taken as the last one.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while the pending request is a first-page load. The view then replaces the list instead
     * of appending, and failures show the error page. makePageIndex clears it after every goods
     * response to the latest request.
     */
    private boolean isRefresh = false;
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToCourse(); //老的查询过滤条件

    //老的课程筛选条件
    private CourseFilterPopupWindow.CourseFilter oldCourseFilter = new CourseFilterPopupWindow.CourseFilter();

    //默认的课程筛选条件
    private CourseFilterPopupWindow.CourseFilter defaultCourseFilter = new CourseFilterPopupWindow.CourseFilter();

    //最后一页返回课程列表的数量
    private int lastResponseSize = 0;
    /**
     * Number of the latest goods request. Responses to earlier requests are ignored.
     */
    private int latestRequest = 0;
    /**
     * Last filter passed on by filter(). It is null until the first call and after a failed clone,
     * so the next filter is then always passed on.
     */
    private SearchFilter oldSearchFilter;
    /**
     * Grade cache filled by getGoodsGrade. Once it is set, the grade window is shown without
     * another request.
     */
    List<GetOtoBaseDataResponse.Result.Grade> gradeList;

    //加载课程
    public void loadCourse(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCourse();
        try {
            // A failed clone leaves oldFilter at the previous filter, so refresh and loadNextPage
            // keep querying with it while this load uses the new one.
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Points the stored course filter back at the defaults, so the next loadCourse with course
        // options compares against them.
        oldCourseFilter = defaultCourseFilter;
        isRefresh = true;
        // The banner is reloaded alongside the list. Its response is not checked against
        // latestRequest.
        getListBannerImg();
        // Always page 1 with the default course filter, which refresh and next page then send too.
        loadImpl(filter, defaultCourseFilter, 1);
    }

    //根据课程筛选条件加载课程
    public boolean loadCourse(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // Returns true only when the course filter differs from the stored one and a page-1 load
        // was started.
        boolean flag = false;
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCourse();
        try {
            // oldFilter is replaced even when no reload follows, so a later refresh or
            // loadNextPage queries with this search filter.
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (courseFilter == null) {
            courseFilter = new CourseFilterPopupWindow.CourseFilter();
        }

        Logger.BnhLogger.logger.i(TAG, oldCourseFilter.toString());
        Logger.BnhLogger.logger.i(TAG, courseFilter.toString());

        // Choosing the same options again gives equal filters (as decided by CourseFilter.equals),
        // so nothing is requested and false is returned.
        if (!oldCourseFilter.equals(courseFilter)) {
            getView().processingDialog();
            try {
                // If the clone fails, the previous oldCourseFilter stays, so the next call with
                // the same options still compares unequal and reloads.
                oldCourseFilter = courseFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            isRefresh = true;
            getListBannerImg();
            flag = true;
            loadImpl(filter, courseFilter, 1);
        }
        return flag;
    }

    //刷新课程列表
    public void refresh() {
        // Reloads page 1 with whatever filters the last loadCourse stored. makePageIndex resets
        // the page counter to 2 once the response brings items.
        isRefresh = true;
        getView().processingDialog();
        SearchFilter filter = oldFilter;
        int pageNo = 1;
        loadImpl(filter, oldCourseFilter, pageNo);
        getListBannerImg();
    }

    //加载更多
    public void loadNextPage() {
        // lastResponseSize is zeroed when each request starts, so a call made while a request is
        // pending, or before any load, also lands here and shows the no-more tip. Example: a page
        // of 7 items ends paging, while a full page of 10 allows the next request.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {//最后一页
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            // isRefresh is false on this path, so the view appends the new page to the list.
            loadImpl(oldFilter, oldCourseFilter, currentPage);
        }
    }

    //根据筛选条件请求课程列表
    private void loadImpl(final SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter, final int currentPage) {
        // The parameter currentPage hides the field. The callbacks below compare against the page
        // that was requested, not against the counter.
        GoodsParams.Builder builder = new GoodsParams.Builder();
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .goodsName(filter.getCondition())
                .teacherId(filter.getTeacherId())
                .start_date(filter.getStart_date())
                .districtId(filter.getRegionId())
                .nearby(filter.getNearby())
                .lngLat(SpsActions.lng(),SpsActions.lat())
                .category(filter.getCategoryId())
                .sort(filter.getSortId())
                .gradeId(filter.getNianji())
                .isShow(courseFilter.is_show)
                .setAudition(courseFilter.mFreeTrail)
                .setTransfer(courseFilter.mJoinAnyTime)
                .retreatRule(courseFilter.mExitAnyTime)
                .setOpenClass(courseFilter.mPreparing)
                .continuousSignUp(courseFilter.multiple)
                .packages(courseFilter.combo)
                .classWeek(courseFilter.mDayOfWeek)
                .campusId(filter.getCampusId())
                .classTime(courseFilter.mOpenTimes)
                .priceRegion(courseFilter.mCourseCoin)
                .discountPlanId(filter.getDiscountPlanId())
                .privileges(courseFilter.privileges)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Zeroed so that if no onResponse runs for this request, makePageIndex gets 0 and the page
        // counter stays where it is.
        lastResponseSize = 0;
        // Each call takes a new number, and a callback whose number no longer matches
        // latestRequest returns early. Example: a filter change sends request 5 and a second
        // change sends 6; when 5's page arrives, 5 != 6, so it is dropped.
        final int request = ++latestRequest;
        addSubscription(
                RequestClient.getGoodsList(builder.buildWithDefaultMerchantId())
                        .subscribe(new SimpleResponseObserver<GoodsResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                // The base handling above still runs for superseded requests; only
                                // the view update is skipped.
                                if (request != latestRequest) return;
                                getView().refreshCompleted();
                            }

                            @Override
                            public void onResponseFail(String errorMsg) {
                                if (request != latestRequest) return;
                                // Only a first-page load replaces the screen with the error page.
                                // A failed next page keeps the list on screen and only shows the
                                // toast.
                                if (isRefresh) getView().displayErrorPage();
                                getView().toastMsg(errorMsg);
                            }

                            @Override
                            public void onResponse(GoodsResponse response) {
                                if (request != latestRequest) return;
                                getView().refreshGoodsCounter(response.result.total);
                                // A total of 0 on page 1 shows the empty page. On any later page,
                                // refreshGoods still receives the data.
                                if (response.result.total == 0 && currentPage == 1) {
                                    getView().displayEmptyPage();
                                } else {
                                    getView().refreshGoods(response.result.data, isRefresh);
                                }
                                // makePageIndex and loadNextPage read this value to decide whether
                                // more pages exist.
                                lastResponseSize = response.result.data.size();
                            }

                            @Override
                            public void onResponseStatusFail(String errorCode, String errorMsg) {
                                super.onResponseStatusFail(errorCode, errorMsg);
                                // The base status handling runs before the stale check, so
                                // superseded requests still get it.
                                if (request != latestRequest) return;
                                if (isRefresh) getView().displayErrorPage();
                            }

                            @Override
                            public void onNextFinally() {
                                super.onNextFinally();
                                if (request != latestRequest) return;
                                // Passes the size recorded by onResponse, or 0 when this request
                                // delivered no list.
                                makePageIndex(lastResponseSize);
                            }
                        }));
    }

    //更新页码
    private void makePageIndex(int size) {
        // Example: page 1 returns 10 items, so currentPage becomes 2; page 2 returns 10, so it
        // becomes 3. An empty answer leaves the counter unchanged.
        if (size != 0) {
            if (isRefresh) currentPage = 2;
            else ++currentPage;
        }
        // Cleared after every response to the latest request, so only the first response after a
        // load counts as a refresh.
        isRefresh = false;
    }


    //显示年级并缓存
    private boolean showGrade() {
        // Returns whether cached grades were shown. getGoodsGrade sends a request only when this
        // returns false.
        if (gradeList!=null){
            getView().fillNianJiWindow(gradeList);
            return true;
        }else {
            return false;
        }
    }

    public void getGoodsGrade() {
        if (!showGrade()){
            getView().processingDialog();
            GetOtoBaseDataParams params = new GetOtoBaseDataParams.Builder()
                    .build();
            addSubscription(RequestClient.getGoodsGrade(params).subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                @Override
                public void onResponse(GetOtoBaseDataResponse response) {
                    // If the server sends no grade list, gradeList stays null, showGrade shows
                    // nothing, and the next getGoodsGrade call requests again.
                    gradeList = response.result.grade;
                    showGrade();
                }

                @Override
                public void onResponseStatusFail(String errorCode, String errorMsg) {

                }

                @Override
                public void onResponseFail(String errorMsg) {

                }

            }));
        }

    }


    //课程列表筛选
    private void filterCourses(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Courses -> %s", filter.toString());
        getView().refreshCourseSearchList(filter);
    }

    //刷新课程列表
    public void filter(SearchFilter filter) {
        // Passes the filter on only when it is non-null and unequal to the last one passed on. A
        // repeated equal filter is ignored.
        if (filter != null && !filter.equals(oldSearchFilter)) {
            try {
                oldSearchFilter = filter.clone();
            } catch (CloneNotSupportedException e) {
                // With null stored, the next filter passes the check even if it is equal to this
                // one.
                oldSearchFilter = null;
            }
            filterCourses(filter);
        }
    }

    // Maps the goods type to the region search type expected by the server
    private String getSearchRegionType(int type) {
        // Any goods type other than the three listed constants falls to the default code.
        switch (type) {
            case Constants.GOOD_FILTER_COURSE:
                return "2";
            case Constants.GOOD_FILTER_CAMPUS:
                return "1";
            case Constants.GOOD_FILTER_ONETOONE:
                return "4";
            default:
                return "3";
        }
    }

    public void loadSearchRegion(SearchFilter filter) {
        getView().processingDialog();
        SearchRegionParams params = new SearchRegionParams.Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(filter.getGoodType())) //课程或者校区
                .build();
        addSubscription(
                RequestClient.loadSearchRegion(params)
                        .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                            @Override
                            public void onResponse(SearchRegionResponse response) {
                                getView().fillRegionWindow(response.result);
                            }

                            @Override
                            public void onResponseStatusFail(String errorCode, String errorMsg) {
                                // Both kinds of failure fill the region window with null, so the
                                // window is updated on every answer.
                                getView().fillRegionWindow(null);
                            }

                            @Override
                            public void onResponseFail(String errorMsg) {
                                getView().fillRegionWindow(null);
                            }
                        }));
    }

    public void getCampusListEasy(String merchant_id, String city_id, final String district_id, String teacher_id, final String type) {
        getView().processingDialog();
        CampusListEasyParams params = new CampusListEasyParams.Builder()
                .cityId(city_id)
                .districtId(district_id)
                .type(type)
                .build();
        addSubscription(
                RequestClient.getCampusListEasy(params)
                        .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                            @Override
                            public void onResponse(SearchRegionResponse response) {
                                // Only results for type "1" reach the view. For any other type,
                                // the response is dropped.
                                if ("1".equals(type)){
                                    getView().fillCampusCourseListEasy(response.result);
                                }
                            }

                            @Override
                            public void onResponseStatusFail(String errorCode, String errorMsg) {

                            }

                            @Override
                            public void onResponseFail(String errorMsg) {

                            }
                        }));
    }

    public void loadCategories() {
        getView().processingDialog();
        addSubscription(
                RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponseFail(String errorMsg) {
                        // As with regions, either kind of failure fills the category window with
                        // null.
                        getView().fillCategoriesWindow(null);
                    }

                    @Override
                    public void onResponse(CategoryResponse response) {
                        getView().fillCategoriesWindow(response.result.category);
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        getView().fillCategoriesWindow(null);
                    }
                }));

    }

    public void getGoodsTeacherList(final String campus_id, final String district_id,final String category_id) {
        getView().processingDialog();
        // Unlike the goods and region requests, which fall back to the default city code, this
        // request passes "100" as the city fallback.
        GoodsTeacherListParams params = new GoodsTeacherListParams.Builder()
                .categoryId(category_id)
                .districtId(district_id)
                .campusId(campus_id)
                .cityId(SpsActions.cityId("100"))
                .build();
        addSubscription(
                RequestClient.getGoodsTeacherList(params)
                        .subscribe(new SimpleResponseObserver<GoodsTeacherListResponse>() {
                            @Override
                            public void onResponse(GoodsTeacherListResponse response) {
                                // Passes the whole response to the view, not only its result.
                                getView().fillAllTeacherListWindow(response);
                            }

                            @Override
                            public void onResponseStatusFail(String errorCode, String errorMsg) {

                            }

                            @Override
                            public void onResponseFail(String errorMsg) {

                            }
                        }));
    }

    /**
     * Requests the banner images of category "goods_list". It is called from both loadCourse
     * overloads and from refresh. Failures leave the shown banner untouched, because neither
     * failure handler calls the view.
     */
    public void getListBannerImg() {
        ListBannerImgParams params = new ListBannerImgParams.Builder()
                .category("goods_list")
                .build();
        addSubscription(RequestClient.getListBannerImg(params)
                .subscribe(new SimpleResponseObserver<ListBannerResponse>() {
                    @Override
                    public void onResponse(ListBannerResponse response) {
                        getView().disPlayBanner(response.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onResponseFail(String errorMsg) {

                    }
                }));
    }
}
