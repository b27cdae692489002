package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Search within a campus: its teachers for the filter window, and the course or teacher search it starts.
 */
public interface CampusSearchView extends BaseView {
    void fillAllTeacherListWindow(GoodsTeacherListResponse response);

    void refreshCourseSearchList(SearchFilter searchFilter);

    void refreshTeacherSearchList(SearchFilter searchFilter);
}
