/*
 * View contract for the mine screen. Its callbacks push member info, trigger the parent-info fill
 * and student or child-switch refreshes, and deliver the leave-course count and list.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MembersInfoResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopeArtMineView extends BaseView {

    void refreshStudent();

    void providerMembersInfo(MembersInfoResponse.MemberBean memberBean);

    void fillParentInfo();

    void changeChildRefresh();

    /**
     * 得到留课数量
     *
     * @param leaveCount
     */
    void fillLeaveCount(int leaveCount);

    /**
     * 得到留课列表
     *
     * @param leaveCourses
     */
    void fillLeaveCourse(List<LeaveCourseResponse.ResultBean.LeaveCourse> leaveCourses);
}
