/*
 * Declares the callbacks the audition booking screen receives: one carries the first lesson plan
 * of each date together with a map from date string to that date's plans. The other two,
 * renderNoLessonPlans and displayAppointSuccessfulWindow, take no arguments.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 预约试听:课程的可约课次,按日期分组
 */
public interface AddAuditionView extends BaseView {

    /**
     * @param date    每个日期的第一节课,按课程顺序
     * @param lessons 日期 -> 当天的课次
     */
    void initTimeSelectorWindow(List<GoodsDetailResponse.Result.LessonPlan> date,
                                Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessons);

    /**
     * 两小时以后没有可约的课次
     */
    void renderNoLessonPlans();

    void displayAppointSuccessfulWindow();
}
