package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 编辑孩子信息
 */
public interface EditChildView extends BaseView {

    /**
     * 选好的省市区,未选的一级为 null
     */
    void providerArea(AreaResponse.AreaBean.Province province,
                      AreaResponse.AreaBean.Province.City city,
                      AreaResponse.AreaBean.Province.City.County county);

    /**
     * 一项修改已保存
     */
    void setSuccessResult();
}
