/*
 * Contract of the search results screen. The fill methods load the filter windows: categories, the
 * Grade list from base data, course kinds, and separate region windows for campuses and teachers.
 * Each of the four search types has its own refresh method, which takes the whole current
 * SearchFilter.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Search results screen: the result list of each search type and the filter windows.
 */
public interface SearchListView extends BaseView {
    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> data);

    /**
     * The elements are untyped, so the screen has to cast each one itself.
     */
    void fillKeChengFenLeiWindow(List<Object> data);

    void fillAllOneToOneListWindow(List<String> oto);

    void fillAllTeacherListWindow(GoodsTeacherListResponse response);

    void fillRegionWindow(SearchRegionResponse.Result regions);

    void fillTeacherRegionWindow(SearchRegionResponse.Result regions);

    /**
     * Takes the campuses under a chosen region; the teacher form below has the same signature.
     */
    void fillCampusCourseListEasy(SearchRegionResponse.Result result);

    void fillTeacherCourseListEasy(SearchRegionResponse.Result result);

    /**
     * The four refresh methods differ only in which result list they reload.
     */
    void refreshCourseSearchList(SearchFilter searchFilter);

    void refreshCampusSearchList(SearchFilter searchFilter);

    void refreshTeacherSearchList(SearchFilter searchFilter);

    void refreshOneToOneSearchList(SearchFilter searchFilter);
}
