/*
 * Callbacks for the timetable screen: clearing calendar marks and setting the marks for one month
 * as Calendar instances. The selected day is then shown as either its course list or an empty tip.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 课表:日历上标记开课日期,列出所选日期的课程
 */
public interface TimeTableView extends BaseView {

    void clearMarkedTimeTable();

    /**
     * @param date     所在月份的某一天
     * @param calendar 该月的开课日期
     */
    void displayCalendarTimeTableMarks(Date date, ArrayList<Calendar> calendar);

    void displayChildTimeTable(List<TimeTableResponse.ResultBean.TimeTableCourse> courses);

    void displayEmptyTimeTableTip();
}
