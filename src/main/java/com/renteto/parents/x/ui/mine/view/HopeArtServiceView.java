/*
 * View contract for the service screen, extending BaseView. Its callbacks deliver course orders,
 * booking categories and attributes, and the leave-course count and list, plus refresh signals.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.CourseOrderListResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MerchantCategoryResponse;
import com.renteto.parents.api.response.MerchantCourseAttributeResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface HopeArtServiceView extends BaseView {
    void refreshCompleted();

    /**
     * 填充课程相关信息
     *
     * @param data
     */
    void providerCourseInfo(ArrayList<CourseOrderListResponse.ResultBean.DataBean> data);

    /**
     * Declared with the same signature as on HopeArtMineView, so one class implementing both views
     * satisfies both with a single method.
     */
    void changeChildRefresh();

    /**
     * 得到约课分类
     *
     * @param category
     */
    void providerMerchantCategory(List<MerchantCategoryResponse.ResultBean> category);

    /**
     * 得到约课属性
     *
     * @param attributes
     */
    void providerMerchantCourseAttribute(List<MerchantCourseAttributeResponse.ResultBean> attributes);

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
