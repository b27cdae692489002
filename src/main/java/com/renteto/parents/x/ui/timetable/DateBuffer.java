/*
 * Process-wide singleton that holds one selected date; while nothing or null has been set, getDate
 * returns the current moment.
 */
package com.renteto.parents.x.ui.timetable;

import java.util.Date;

/**
 * 课表当前选中的日期,各个孩子的课表页共用;未选过日期(或退出登录清空后)为今天
 */
public class DateBuffer {
    private static final DateBuffer INSTANCE = new DateBuffer();
    private Date date;

    private DateBuffer() {
    }

    public static DateBuffer get() {
        return INSTANCE;
    }

    public Date getDate() {
        // Null means unset, so each call then builds a fresh Date for now instead of returning a
        // stored value.
        return date == null ? new Date() : date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
