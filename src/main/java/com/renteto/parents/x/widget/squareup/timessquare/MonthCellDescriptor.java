/*
 * Immutable record of one day cell in a month grid: its date, a number value, the grid row, and
 * whether the day belongs to the shown month and is today. The constructor sets every field once,
 * and the getters and toString read them.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import java.util.Date;

/**
 * 月历上一个格子的描述:日期、所在行、是否本月、是否今天;作为格子视图的 tag
 */
public class MonthCellDescriptor {
    private final Date date;
    private final int value;
    private final int row;
    private final boolean currentMonth;
    private final boolean today;

    /**
     * Nothing is checked here, so a null date or any row number is stored as given.
     */
    public MonthCellDescriptor(Date date, int value, int row, boolean currentMonth, boolean today) {
        this.date = date;
        this.value = value;
        this.row = row;
        this.currentMonth = currentMonth;
        this.today = today;
    }

    public Date getDate() {
        return date;
    }

    public int getRow() {
        return row;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isToday() {
        return today;
    }

    @Override
    public String toString() {
        return "MonthCellDescriptor{date=" + date + ", value=" + value + ", row=" + row
                + ", currentMonth=" + currentMonth + ", today=" + today + '}';
    }
}
