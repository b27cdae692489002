package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 考级报名: the exams of the city, paged, filtered by level and speciality.
 */
public interface ArtExamView extends BaseRefreshableView {
    void refreshExamList(List<ExamListResponse.ResultBean.Exam> exams, boolean refresh);

    /**
     * The filter changed: loads the list again with it.
     */
    void refreshData();
}
