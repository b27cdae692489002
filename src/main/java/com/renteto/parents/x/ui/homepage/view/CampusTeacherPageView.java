/*
 * Callbacks of a campus's teacher tab, shaped like the course tab's callbacks but carrying
 * teachers.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * A campus's teachers, paged.
 */
public interface CampusTeacherPageView extends BaseView {
    /**
     * Despite the name fillGoods, this call receives one page of the campus's teachers.
     */
    void fillGoods(List<TeachersResponse.Result.Teacher> campusTeacherList);

    void onRefreshCompleted();

    /**
     * The empty page, the error page and the no-more tip are separate states the view shows on
     * demand.
     */
    void displayEmptyPage();

    void displayErrorPage();

    void displayNoMoreTip();
}
