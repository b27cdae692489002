/*
 * Adds a single callback to BaseView, carrying the Date whose timetable the screen should show.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.Date;

/**
 * 一个孩子某一天的课表
 */
public interface ChildTimeTableView extends BaseView {

    void displaySelectedDateTimeTable(Date date);
}
