/*
 * Callback that hands the child's course situations to a refreshable view.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 课程情况: the child's courses with their lesson counts.
 */
public interface CourseSituationView extends BaseRefreshableView {
    /**
     * The whole list comes in one call, with no paging flag.
     */
    void providerCourseSituation(List<CourseSituationResponse.ResultBean.CourseSituation> courseSituationList);
}
