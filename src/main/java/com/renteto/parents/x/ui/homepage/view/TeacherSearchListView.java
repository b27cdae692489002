package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Teachers found by the search, paged, with their count.
 */
public interface TeacherSearchListView extends BaseRefreshableView {
    void refreshTeacherCounter(int total);

    void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean clear);
}
