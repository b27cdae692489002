/*
 * Contract of the teacher list screen. The banner and the filter windows (categories, grades, and
 * a campus and a teacher form of the region window) are filled separately from the list. Teachers
 * arrive a page at a time through refreshTeachers, with their total given on its own through
 * refreshTeacherCounter.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Teachers, filtered and paged, with the banner and the filter windows.
 */
public interface TeacherListView extends BaseRefreshableView {
    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> banners);

    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades);

    void fillRegionWindow(SearchRegionResponse.Result regions);

    void fillTeacherRegionWindow(SearchRegionResponse.Result regions);

    /**
     * Takes the second column of the teacher region window, for the region picked in the first.
     */
    void fillTeacherCourseListEasy(SearchRegionResponse.Result result);

    void refreshTeacherCounter(int total);

    /**
     * Takes the whole filter after a change, not just the field that changed.
     */
    void refreshTeacherSearchList(SearchFilter searchFilter);

    void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean clear);
}
