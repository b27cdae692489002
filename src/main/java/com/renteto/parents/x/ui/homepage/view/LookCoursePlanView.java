package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

/**
 * 查看课程安排: the lessons of a live course.
 */
public interface LookCoursePlanView extends BaseRefreshableView {
    void fillCoursePlanData(LookCoursePlanResponse response, boolean clear);
}
