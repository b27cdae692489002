/*
 * Two callbacks: one receives the whole attendance response for display, the other switches to the
 * error page.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 考勤详情
 */
public interface IAttendanceDetailsView extends BaseView {

    void refreshAttendanceDetails(AttendanceDetailsResponse response);

    void displayErrorPage();
}
