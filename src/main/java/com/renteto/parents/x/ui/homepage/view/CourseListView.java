/*
 * Callbacks of the filtered course list: a banner, five filter windows fed from their own
 * responses, pages of goods with a clear flag, and the total count. The pages and the counter come
 * in separate calls, so each can be updated without the other.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Courses, searched with filters and paged, with the banner and the filter windows.
 */
public interface CourseListView extends BaseRefreshableView {
    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> banners);

    /**
     * Gets the whole teacher list response rather than a list; CampusSearchView's teacher window
     * takes the same type.
     */
    void fillAllTeacherListWindow(GoodsTeacherListResponse response);

    /**
     * Takes a SearchRegionResponse.Result, the same type as fillRegionWindow.
     */
    void fillCampusCourseListEasy(SearchRegionResponse.Result result);

    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    /**
     * The grades come from the one-to-one base data response.
     */
    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades);

    void fillRegionWindow(SearchRegionResponse.Result regions);

    /**
     * Takes the SearchFilter under which the course search runs again.
     */
    void refreshCourseSearchList(SearchFilter searchFilter);

    void refreshGoods(List<GoodsResponse.Result.Goods> goods, boolean clear);

    /**
     * The total arrives apart from the pages, so it can differ from the number of rows shown.
     */
    void refreshGoodsCounter(int total);
}
