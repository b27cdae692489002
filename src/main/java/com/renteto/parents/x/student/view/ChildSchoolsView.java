/*
 * Contract for the school picker: it inherits the refresh callbacks, receives the school list and
 * learns when the choice is saved.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 选择学校
 */
public interface ChildSchoolsView extends BaseRefreshableView {

    void fillSchools(List<ChildSchoolsResponse.Result.School> schools);

    /**
     * 孩子的学校已保存
     */
    void setSuccessResult();
}
