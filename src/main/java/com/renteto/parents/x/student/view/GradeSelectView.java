/*
 * View for picking a child's grade or class: the presenter passes the choices to fillGradeClass,
 * and setSuccessResult follows a save.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 选择年级或班级
 */
public interface GradeSelectView extends BaseRefreshableView {

    void fillGradeClass(List<ChildSchoolsResponse.Result.School> gradeClasses);

    /**
     * 孩子的年级或班级已保存
     */
    void setSuccessResult();
}
