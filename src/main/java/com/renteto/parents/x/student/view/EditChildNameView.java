package com.renteto.parents.x.student.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 修改孩子的姓名
 */
public interface EditChildNameView extends BaseView {

    /**
     * 修改已保存
     */
    void setSuccessResult();
}
