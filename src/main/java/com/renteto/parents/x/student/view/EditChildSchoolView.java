package com.renteto.parents.x.student.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 修改孩子的就读学校
 */
public interface EditChildSchoolView extends BaseView {

    /**
     * 修改已保存
     */
    void setSuccessResult();
}
