/*
 * Contract of one child's course tab: paged courses, a full reload, and marking one order's course
 * as commented.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 一个孩子的课程
 */
public interface ChildCoursesView extends BaseRefreshableView {

    void fillCourses(List<StudentCourseResponse.Result.CourseDetail> courses, boolean isClear);

    void refreshCourse();

    /**
     * 这个订单的课程评价过了
     */
    void refreshCourseCommentStatus(String orderId);
}
