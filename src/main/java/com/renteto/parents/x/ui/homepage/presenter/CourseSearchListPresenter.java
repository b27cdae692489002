/*
 * Runs the paging for a course search result list. loadCourse and refresh fetch page 1 from the
 * goods endpoint with the stored search and course filters, and loadNextPage fetches the page
 * counted by makePageIndex. Each response updates the view with the total, the items, or an empty
 * or error page. Fields and paging rules match CourseListPresenter's list, except that this class
 * sends no is_show value, loads no banner, shows no processing dialog on refresh, and does not
 * track which request a response belongs to.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CourseSearchListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CourseSearchListPresenter extends BasePresenter<CourseSearchListView> {
    private static final String TAG = "CourseSearchListPresenter";

    private int currentPage = 1;

    private final int DEFAULT_PAGE_SIZE = 10;

    /**
     * True from a page-1 load until makePageIndex runs after a response. While it is set,
     * refreshGoods replaces the list and failures show the error page.
     */
    private boolean isRefresh = false;

    //老的查询过滤条件
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToCourse();

    //老的课程筛选条件
    private CourseFilterPopupWindow.CourseFilter oldCourseFilter = new CourseFilterPopupWindow.CourseFilter();

    //默认的课程筛选条件
    private CourseFilterPopupWindow.CourseFilter defaultCourseFilter = new CourseFilterPopupWindow.CourseFilter();

    //最后一页返回课程列表的数量
    private int lastResponseSize = 0;

    //加载课程
    public void loadCourse(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCourse();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Points the stored course filter back at the defaults, so the next loadCourse with course
        // options compares against them.
        oldCourseFilter = defaultCourseFilter;
        isRefresh = true;
        loadImpl(filter, defaultCourseFilter, 1);
    }

    //根据课程筛选条件加载课程
    public boolean loadCourse(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // Returns true only when the course filter changed and a page-1 load was started.
        // oldFilter is updated either way.
        boolean flag = false;
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCourse();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (courseFilter == null) {
            courseFilter = new CourseFilterPopupWindow.CourseFilter();
        }

        Logger.BnhLogger.logger.i(TAG, oldCourseFilter.toString());
        Logger.BnhLogger.logger.i(TAG, courseFilter.toString());

        // Equal filters mean nothing is requested and the method returns false.
        if (!oldCourseFilter.equals(courseFilter)) {
            getView().processingDialog();
            try {
                oldCourseFilter = courseFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            isRefresh = true;
            flag = true;
            loadImpl(filter, courseFilter, 1);
        }
        return flag;
    }

    //刷新课程列表
    public void refresh() {
        isRefresh = true;
        // Unlike loadCourse, this opens no processing dialog.
        loadImpl(oldFilter, oldCourseFilter, 1);
    }

    //加载更多
    public void loadNextPage() {
        // lastResponseSize is 0 while a request is pending and before the first load, so those
        // calls also end with the no-more tip. A full page of 10 lets the next page load.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {//最后一页
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, oldCourseFilter, currentPage);
        }
    }

    //根据筛选条件请求课程列表
    private void loadImpl(final SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter, final int currentPage) {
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
        // Zeroed for each request, so a request that gets no onResponse leaves the page counter
        // alone.
        lastResponseSize = 0;
        // No request number is kept. Every response that arrives updates the view, the shared
        // isRefresh flag and the page counter, whichever call started it.
        addSubscription(
                RequestClient.getGoodsList(builder.buildWithDefaultMerchantId())
                        .subscribe(new SimpleResponseObserver<GoodsResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().refreshCompleted();
                            }

                            @Override
                            public void onResponseFail(String errorMsg) {
                                // Only a page-1 load switches to the error page. A failed next
                                // page only shows the toast.
                                if (isRefresh) getView().displayErrorPage();
                                getView().toastMsg(errorMsg);
                            }

                            @Override
                            public void onResponse(GoodsResponse response) {
                                getView().refreshGoodsCounter(response.result.total);
                                // currentPage here is the requested page passed as a parameter,
                                // not the field.
                                if (response.result.total == 0 && currentPage == 1) {
                                    getView().displayEmptyPage();
                                } else {
                                    getView().refreshGoods(response.result.data, isRefresh);
                                }
                                lastResponseSize = response.result.data.size();
                            }

                            @Override
                            public void onResponseStatusFail(String errorCode, String errorMsg) {
                                super.onResponseStatusFail(errorCode, errorMsg);
                                if (isRefresh) getView().displayErrorPage();
                            }

                            @Override
                            public void onNextFinally() {
                                super.onNextFinally();
                                makePageIndex(lastResponseSize);
                            }
                        }));
    }

    //更新页码
    private void makePageIndex(int size) {
        // Example: a refresh answered with 10 items sets page 2, and each later non-empty page
        // adds 1. An empty answer keeps the page unchanged.
        if (size != 0) {
            if (isRefresh) currentPage = 2;
            else ++currentPage;
        }
        isRefresh = false;
    }
}
