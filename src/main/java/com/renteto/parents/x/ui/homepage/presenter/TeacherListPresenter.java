/*
 * Drives the teacher list screen: a paged teacher query built from a SearchFilter (campus,
 * category, grade, district, name) and a TeacherFilter (sex, seniority), plus data for the filter
 * popups and a banner. loadTeacher, refresh and loadNextPage all call loadImpl; the first two
 * request page 1, set isRefresh and reload the banner. oldFilter and oldTeacherFilter keep clones
 * of the last filters, so refresh and loadNextPage repeat the same query. makePageIndex runs after
 * each response, sets currentPage for the next page and clears isRefresh. filter() sends no
 * request; it passes a changed filter on to the view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeacherListView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

public class TeacherListPresenter extends BasePresenter<TeacherListView> {
    private static final String TAG = "TeacherListPresenter";
    /**
     * Page requested by loadNextPage; it becomes 2 after a non-empty page-1 load and then rises by
     * one per non-empty next page.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True from the start of a page-1 load until its makePageIndex runs. It selects the full error
     * page on failure and is passed to refreshTeachers.
     */
    private boolean isRefresh = false;
    /**
     * Filters of the last load, reused by refresh and loadNextPage so that they repeat the same
     * query.
     */
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToTeacher();
    private TeacherFilterPopupWindow.TeacherFilter oldTeacherFilter = new TeacherFilterPopupWindow.TeacherFilter();
    private int lastResponseSize = 0;
    /**
     * Last filter accepted by filter(); used only to drop repeated calls that carry an equal
     * filter.
     */
    private SearchFilter oldSearchFilter;
    /**
     * Grade cache; once it is set, getGoodsGrade shows it without sending a request.
     */
    List<GetOtoBaseDataResponse.Result.Grade> gradeList;

    public void filter(SearchFilter filter) {
        // Null filters and filters equal to the stored one are ignored. The stored value is a
        // clone, not the caller's object. If cloning fails the stored value becomes null, so the
        // next non-null filter is treated as new.
        if (filter != null && !filter.equals(oldSearchFilter)) {
            try {
                oldSearchFilter = filter.clone();
            } catch (CloneNotSupportedException e) {
                oldSearchFilter = null;
            }
            filterTeacher(filter);
        }
    }

    private void filterTeacher(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Teacher -> %s", filter.toString());
        getView().refreshTeacherSearchList(filter);
    }

    /**
     * 老师列表
     *
     * @param filter
     */
    public void loadTeacher(SearchFilter filter) {
        getView().processingDialog();
        // A null filter becomes the campus default here, whereas the two-argument overload uses
        // the course default.
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCampus();
        // If cloning fails, oldFilter keeps the previous filter, so a later refresh or next page
        // would use it while this load uses the new one.
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        getListBannerImg();
        loadImpl(filter, oldTeacherFilter, 1);
    }

    /**
     * Returns whether a load was started. The search filter is stored every time, but a request,
     * banner reload and dialog happen only when the teacher filter differs from the stored one.
     * For example, changing only the category while sex and seniority stay the same stores the new
     * filter and returns false without loading.
     */
    public boolean loadTeacher(SearchFilter filter, TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
        boolean isDiff = false;
        if (filter == null)
            filter = new SearchFilter.Builder().buildToCourse();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (teacherFilter == null)
            teacherFilter = new TeacherFilterPopupWindow.TeacherFilter();
        Logger.BnhLogger.logger.i(TAG, oldFilter.toString());
        Logger.BnhLogger.logger.i(TAG, teacherFilter.toString());
        if (!oldTeacherFilter.equals(teacherFilter)) {
            getView().processingDialog();
            try {
                oldTeacherFilter = teacherFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            isRefresh = true;
            getListBannerImg();
            loadImpl(filter, teacherFilter, 1);
            isDiff = true;
        }
        return isDiff;
    }

    /**
     * Reloads page 1 and the banner with the stored filters.
     */
    public void refresh() {
        isRefresh = true;
        getView().processingDialog();
        getListBannerImg();
        loadImpl(oldFilter, oldTeacherFilter, 1);
    }

    public void loadNextPage() {
        // The same full-page test as the first load: a last page of 10 items allows another
        // request, while fewer items, or none yet, shows the no-more tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, oldTeacherFilter, currentPage);
        }
    }

    /**
     * Returns whether cached grades were shown, so callers know whether a fetch is still needed.
     */
    private boolean showGrade() {
        if (gradeList != null) {
            getView().fillNianJiWindow(gradeList);
            return true;
        }
        return false;
    }

    /**
     * Both failure handlers are empty and leave gradeList null, so the next call requests the
     * grades again.
     */
    public void getGoodsGrade() {
        if (!showGrade()) {
            getView().processingDialog();
            GetOtoBaseDataParams params = new GetOtoBaseDataParams.Builder()
                    .build();
            addSubscription(RequestClient.getGoodsGrade(params).subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                @Override
                public void onResponse(GetOtoBaseDataResponse response) {
                    gradeList = response.result.grade;
                    // Fills the grade window through the cache that was just set.
                    showGrade();
                }

                @Override
                public void onResponseFail(String message) {
                }

                @Override
                public void onResponseStatusFail(String status, String message) {
                }
            }));
        }
    }

    private void loadImpl(SearchFilter filter, TeacherFilterPopupWindow.TeacherFilter teacherFilter, int pageIndex) {
        TeachersParams.Builder builder = new TeachersParams.Builder();

        // City comes from the stored setting, falling back to the default city's code; the page
        // size is always 10.
        builder.campusId(filter.getCampusId())
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .categoryId(filter.getCategoryId())
                .gradeId(filter.getNianji())
                .districtId(filter.getRegionId())
                .name(filter.getCondition())
                .sex(teacherFilter.getSex())
                .seniority(teacherFilter.getTeacherYear())
                .pageInfo(pageIndex, DEFAULT_PAGE_SIZE);

        // Reset before sending, so a request that never reaches onResponse keeps next-page loading
        // blocked and stops currentPage from advancing.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampusTeacherList(builder.build())
                .subscribe(new SimpleResponseObserver<TeachersResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // The error page appears only for page-1 loads; the failure message is
                        // shown as a toast in every case.
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(TeachersResponse response) {
                        // Emptiness is judged by the reported total, and only on page 1. Otherwise
                        // the data goes to the view together with isRefresh, which says whether
                        // this is a page-1 load.
                        if (response.result.total == 0 && pageIndex == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshTeachers(response.result.data, isRefresh);
                        }
                        getView().refreshTeacherCounter(response.result.total);
                        // Recorded after the view calls; loadNextPage and makePageIndex both read
                        // it.
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String des) {
                        super.onResponseStatusFail(status, des);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }
                })
        );
    }

    /**
     * Example: a refresh that returns 10 items sets the page to 2, and a next page of 10 sets it
     * to 3. A next page of 4 sets it to 4, but loadNextPage then stops because 4 is less than 10.
     * An empty response leaves the page unchanged, and isRefresh is cleared in every case.
     */
    private void makePageIndex(int totalSize) {
        if (totalSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }

    /**
     * Maps the goods type to the region type code sent to the server; any type other than course,
     * campus or one-to-one gets "3".
     */
    private String getSearchRegionType(int goodType) {
        switch (goodType) {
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

    /**
     * On either kind of failure the category window receives null instead of a list.
     */
    public void loadCategories() {
        getView().processingDialog();
        addSubscription(RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
            @Override
            public void onResponseFail(String message) {
                getView().fillCategoriesWindow(null);
            }

            @Override
            public void onResponseStatusFail(String status, String message) {
                getView().fillCategoriesWindow(null);
            }

            @Override
            public void onResponse(CategoryResponse response) {
                getView().fillCategoriesWindow(response.result.category);
            }
        }));
    }

    /**
     * 搜索范围
     *
     * @param filter
     */
    public void loadSearchRegion(SearchFilter filter) {
        getView().processingDialog();
        SearchRegionParams params = new SearchRegionParams.Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(filter.getGoodType()))
                .build();
        addSubscription(RequestClient.loadSearchRegion(params).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
            @Override
            public void onResponse(SearchRegionResponse response) {
                // The goods type selects which region window receives the result; both failure
                // handlers pass null to the same choice of window.
                if (filter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
                    getView().fillTeacherRegionWindow(response.result);
                } else {
                    getView().fillRegionWindow(response.result);
                }
            }

            @Override
            public void onResponseStatusFail(String status, String message) {
                if (filter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
                    getView().fillTeacherRegionWindow(null);
                } else {
                    getView().fillRegionWindow(null);
                }
            }

            @Override
            public void onResponseFail(String message) {
                if (filter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
                    getView().fillTeacherRegionWindow(null);
                } else {
                    getView().fillRegionWindow(null);
                }
            }
        }));
    }

    /**
     * Fetches a short campus list for the given city, district and type; failures are ignored and
     * the view is not called.
     */
    public void getCampusListEasy(String merchantId,String cityId,String districtId,String teacherId,String type){
        getView().processingDialog();
        CampusListEasyParams params = new CampusListEasyParams.Builder()
                .cityId(cityId)
                .districtId(districtId)
                .type(type)
                .build();
        addSubscription(RequestClient.getCampusListEasy(params).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
            @Override
            public void onResponse(SearchRegionResponse response) {
                getView().fillTeacherCourseListEasy(response.result);
            }

            @Override
            public void onResponseStatusFail(String status, String message) {
            }

            @Override
            public void onResponseFail(String message) {
            }
        }));
    }

    /**
     * 获得广告页
     */
    public void getListBannerImg(){
        // Banner images are requested under the fixed category "teacher_list". Failures are
        // ignored, so the banner stays as it was; every page-1 load calls this, but next-page
        // loads do not.
        ListBannerImgParams params = new ListBannerImgParams.Builder()
                .category("teacher_list")
                .build();
        addSubscription(RequestClient.getListBannerImg(params).subscribe(new SimpleResponseObserver<ListBannerResponse>() {
            @Override
            public void onResponse(ListBannerResponse response) {
                getView().disPlayBanner(response.result.data);
            }

            @Override
            public void onResponseStatusFail(String status, String message) {
            }

            @Override
            public void onResponseFail(String message) {
            }
        }));
    }
}
