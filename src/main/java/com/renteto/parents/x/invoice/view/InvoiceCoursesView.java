/*
 * Callbacks driven by the course-picking presenter. One call delivers all three filter lists with
 * their chosen defaults, and another delivers the matching courses. The message-carrying empty and
 * error variants report course-query outcomes, while the inherited no-argument ones cover the
 * filter stage.
 */
package com.renteto.parents.x.invoice.view;

import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 选择开票课程:筛选条件(校区、年份、季度)及其默认值,按条件查到的已支付课程
 */
public interface InvoiceCoursesView extends BaseRefreshableView {

    /**
     * The presenter passes the first element of each list as that list's default, so the view can
     * mark it selected.
     */
    void fillFilterFactor(List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors, InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus,
                          List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors, InvoiceCourseFilterResponse.Result.YearFactor defaultYear,
                          List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactors, InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason);

    /**
     * The presenter calls this only with a non-empty list.
     */
    void fillCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses);

    /**
     * 当前条件下没有可开票的课程(条件仍可切换)
     */
    void displayEmptyPage(String msg);

    /**
     * 按条件查询课程失败(条件仍可切换)
     */
    void displayErrorPage(String msg);
}
