/*
 * Contract for picking a school inside child details: a school list, a failure page and a saved
 * signal.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 孩子详情里选择学校
 */
public interface EditChildDetailsView extends BaseView {

    void fillSchools(List<ChildSchoolsResponse.Result.School> schools);

    /**
     * Shown when the school list can't be loaded.
     */
    void displayErrorPage();

    /**
     * 孩子的学校已保存
     */
    void setSuccessResult();
}
