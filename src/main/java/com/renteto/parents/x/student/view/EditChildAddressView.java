package com.renteto.parents.x.student.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 修改孩子的地址详情
 */
public interface EditChildAddressView extends BaseView {

    /**
     * 修改已保存
     */
    void setSuccessResult();
}
