/*
 * Feeds the filter pop-up windows and the result lists of a search screen. Category, region,
 * teacher and campus lists are fetched on demand and handed to the matching fill method on
 * SearchListView. Several failure paths pass null so that the view still gets a call. One-to-one
 * base data and the goods grade list are cached in fields after the first successful load, and
 * later requests are answered from the cache with no network call. filter() remembers the last
 * applied SearchFilter and, only when a new one differs, routes it by good type to one of four
 * list refreshes.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

public class SearchListPresenter extends BasePresenter<SearchListView> {
    private static final String TAG = "SearchListPresenter";

    /**
     * Chooses which window showOto fills from the cached one-to-one base data.
     */
    public enum Type {
        NianJi,
        KeCheng,
        ShouModel
    }

    public void loadCategories() {
        getView().processingDialog();
        // RxExt.loadCategories supplies the observable. On success only the category list inside
        // the result is handed on.
        addSubscription(RxExt.loadCategories()
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse response) {
                        getView().fillCategoriesWindow(response.result.category);
                    }

                    // Both failure paths fill the window with null rather than leaving it
                    // unfilled, so each outcome this observer handles ends in a fill call.
                    @Override
                    public void onResponseFail(String msg) {
                        getView().fillCategoriesWindow(null);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        getView().fillCategoriesWindow(null);
                    }
                }));
    }

    /**
     * Cache of the one-to-one base data. It stays null until the first successful getOtoBaseData
     * response, and nothing in this class clears it, so later calls are served from it.
     */
    GetOtoBaseDataResponse.Result otoBaseDataTemp = null;

    //获取一对一基础数据
    public void getOtoBaseData(final Type type) {
        // showOto both tests the cache and, when the cache is filled, pushes the data to the view.
        // A request is therefore sent only while the cache is empty.
        if (!showOto(type)) {
            getView().processingDialog();
            GetOtoBaseDataParams params = new GetOtoBaseDataParams
                    .Builder().build();
            addSubscription(RequestClient.getOtoBaseData(params)
                    .subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                        @Override
                        public void onResponse(GetOtoBaseDataResponse response) {
                            // The result is stored before showOto runs, so the same response that
                            // fills the cache also fills the window for the requested type.
                            otoBaseDataTemp = response.result;
                            showOto(type);

                        }

                        // Failures store nothing, so otoBaseDataTemp stays null and the next call
                        // requests the data again.
                        @Override
                        public void onResponseStatusFail(String msgCode, String msg) {
                            super.onResponseStatusFail(msgCode, msg);
                        }

                        @Override
                        public void onResponseFail(String msg) {
                            super.onResponseFail(msg);
                        }
                    }));
        }
    }

    /**
     * Cache of the goods grade list. It is filled by the first successful getGoodsGrade response
     * and read by showGrade.
     */
    List<GetOtoBaseDataResponse.Result.Grade> gradeList;

    //获取商品年级列表
    public void getGoodsGrade() {
        // Follows the same cache-or-fetch steps as getOtoBaseData, but calls the goods-grade
        // request and keeps only the grade list from the result.
        if (!showGrade()) {
            getView().processingDialog();
            GetOtoBaseDataParams params = new GetOtoBaseDataParams
                    .Builder().build();
            addSubscription(RequestClient.getGoodsGrade(params)
                    .subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                        @Override
                        public void onResponse(GetOtoBaseDataResponse response) {
                            gradeList = response.result.grade;
                            showGrade();

                        }

                        @Override
                        public void onResponseStatusFail(String msgCode, String msg) {
                            super.onResponseStatusFail(msgCode, msg);
                        }

                        @Override
                        public void onResponseFail(String msg) {
                            super.onResponseFail(msg);
                        }
                    }));
        }
    }

    /**
     * Returns true exactly when the cache is set, and in that case fills one window: grades for
     * NianJi, null for KeCheng and the teaching modes for ShouModel. With an empty cache it
     * returns false and makes no view call.
     */
    private boolean showOto(Type type) {
        //判断是否有缓存/是
        boolean isShow = false;
        if (otoBaseDataTemp != null) {
            switch (type) {
                case NianJi:
                    getView().fillNianJiWindow(otoBaseDataTemp.grade);
                    break;
                case KeCheng:
                    getView().fillKeChengFenLeiWindow(null);
                    break;
                case ShouModel:
                    getView().fillAllOneToOneListWindow(otoBaseDataTemp.oto_teaching_mode);
                    break;
            }
            isShow = true;
        }
        return isShow;
    }


    /**
     * Returns true and fills the grade window when gradeList is set. A null list returns false
     * with no view call, while an empty but non-null list still counts as cached.
     */
    private boolean showGrade() {
        boolean isShow = false;
        if (gradeList != null) {
            getView().fillNianJiWindow(gradeList);
            isShow = true;
        }

        return isShow;
    }


    public void getGoodsTeacherList(String campus_id, String district_id, String category_id) {
        getView().processingDialog();
        // Category, district and campus ids are passed through as given, and the city id comes
        // from SpsActions rather than from the caller.
        GoodsTeacherListParams params = new GoodsTeacherListParams
                .Builder()
                .categoryId(category_id)
                .districtId(district_id)
                .campusId(campus_id)
                .cityId(SpsActions.cityId("100"))
                .build();
        addSubscription(RequestClient.getGoodsTeacherList(params)
                .subscribe(new SimpleResponseObserver<GoodsTeacherListResponse>() {
                    @Override
                    public void onResponse(GoodsTeacherListResponse response) {
                        // The whole response, not just its result, goes to the view.
                        getView().fillAllTeacherListWindow(response);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        super.onResponseStatusFail(msgCode, msg);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }
                }));
    }

    /**
     * The request type is derived from the filter's good type, and the same good type decides
     * which window gets the result.
     */
    public void loadSearchRegion(final SearchFilter filter) {
        getView().processingDialog();
        SearchRegionParams params = new SearchRegionParams
                .Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(filter.getGoodType()))
                .build();
        addSubscription(RequestClient.loadSearchRegion(params)
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        // Only GOOD_FILTER_TEACHER uses the teacher region window; every other
                        // good type uses the general region window.
                        if (filter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
                            getView().fillTeacherRegionWindow(response.result);
                        } else {
                            getView().fillRegionWindow(response.result);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {
                        // Both failure paths send null to the same window that the success path
                        // would fill.
                        if (filter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
                            getView().fillTeacherRegionWindow(null);
                        } else {
                            getView().fillRegionWindow(null);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (filter.getGoodType() == Constants.GOOD_FILTER_TEACHER) {
                            getView().fillTeacherRegionWindow(null);
                        } else {
                            getView().fillRegionWindow(null);
                        }
                    }
                }));
    }

    /**
     * Maps a good type to the region request's type code: course gives "2", campus "1", one-to-one
     * "4", and any other value keeps the default "3". For example, GOOD_FILTER_CAMPUS returns "1".
     */
    private String getSearchRegionType(int item) {
        String type = "3";
        switch (item) {
            case Constants.GOOD_FILTER_COURSE:
                type = "2";
                break;
            case Constants.GOOD_FILTER_CAMPUS:
                type = "1";
                break;
            case Constants.GOOD_FILTER_ONETOONE:
                type = "4";
                break;
        }

        return type;
    }

    /**
     * Copy of the last filter that filter() passed on. It is null until the first filter is
     * applied, and again after a clone failure.
     */
    private SearchFilter oldSearchFilter;

    public void filter(SearchFilter filter) {
        // A null filter, or one equal to the last applied filter, does nothing, so repeating the
        // same selection does not refresh the list again. The snapshot is stored as a clone rather
        // than as the caller's reference.
        if (filter != null && !filter.equals(oldSearchFilter)) {
            try {
                oldSearchFilter = filter.clone();
            } catch (CloneNotSupportedException e) {
                // With a null snapshot, the next non-null filter cannot equal it under the equals
                // contract, so it is always applied.
                oldSearchFilter = null;
            }

            // Course, campus and one-to-one each have their own branch. The default sends every
            // other good type to the teacher list.
            switch (filter.getGoodType()) {
                case Constants.GOOD_FILTER_COURSE:
                    filterCourses(filter);
                    break;
                case Constants.GOOD_FILTER_CAMPUS:
                    filterCampuses(filter);
                    break;
                case Constants.GOOD_FILTER_ONETOONE:
                    filterOneToOne(filter);
                    break;
                default:
                    filterTeacher(filter);
                    break;
            }
        }
    }

    /**
     * Each filter branch logs the filter under TAG and then asks the view to refresh the matching
     * list with it.
     */
    private void filterCourses(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Courses -> %s", filter.toString());
        getView().refreshCourseSearchList(filter);
    }

    private void filterCampuses(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Campuses -> %s", filter.toString());
        getView().refreshCampusSearchList(filter);
    }

    private void filterTeacher(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Teacher -> %s", filter.toString());
        getView().refreshTeacherSearchList(filter);
    }

    private void filterOneToOne(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "OneToOne -> %s", filter.toString());
        getView().refreshOneToOneSearchList(filter);
    }

    /**
     * type is final because the anonymous observer reads it to pick the window: "1" fills the
     * campus course list, and any other value fills the teacher course list.
     */
    public void getCampusListEasy(String merchant_id, String city_id, String district_id, String teacher_id, final String type) {
        getView().processingDialog();
        CampusListEasyParams params = new CampusListEasyParams
                .Builder()
                .cityId(city_id)
                .districtId(district_id)
                .type(type)
                .build();
        addSubscription(RequestClient.getCampusListEasy(params)
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        if ("1".equals(type)) {
                            getView().fillCampusCourseListEasy(response.result);
                        } else {
                            getView().fillTeacherCourseListEasy(response.result);
                        }
                    }

                    // Both failure paths are empty, so a failed lookup leaves both windows
                    // unfilled.
                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {

                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }
                }));
    }
}
