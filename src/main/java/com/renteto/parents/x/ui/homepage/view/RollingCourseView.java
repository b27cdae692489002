package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Rolling courses of the city, paged, with the region, campus and category filter windows.
 */
public interface RollingCourseView extends BaseRefreshableView {
    void refreshRollingCourse(List<RollingCourseListResponse.ResultBean.RollingCourse> rollingCourses, boolean clear);

    void refreshRollingSearchList(SearchFilter searchFilter);

    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    void fillRegionWindow(SearchRegionResponse.Result regions);

    /**
     * The campuses of the chosen district, for the region window's second column.
     */
    void fillCampusCourseListEasy(SearchRegionResponse.Result response);
}
