/*
 * Callbacks for picking which lesson to take leave from: it receives the lessons, or it shows an
 * empty or error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 选择请假的课次
 */
public interface SelectLeaveView extends BaseView {

    void fillLeaveCourse(List<LeaveClassResponse.ResultBean.LeaveClass> courses);

    void displayEmptyPage();

    void displayErrorPage();
}
