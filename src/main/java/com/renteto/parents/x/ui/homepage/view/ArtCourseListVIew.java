/*
 * Contract of a refreshable screen that receives art courses from a name search.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Art courses found by name.
 */
public interface ArtCourseListVIew extends BaseRefreshableView {
    /**
     * All found courses arrive in one list, with no paging flag.
     */
    void fillParentOrders(List<SearchCourseResponse.ResultBean.CourseList> courseLists);
}
