package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 添加孩子
 */
public interface AddChildView extends BaseView {

    /**
     * 是否首次添加(登录后还没有孩子)
     */
    boolean providerIsFirst();

    /**
     * 选好的省市区,未选的一级为 null
     */
    void providerArea(AreaResponse.AreaBean.Province province,
                      AreaResponse.AreaBean.Province.City city,
                      AreaResponse.AreaBean.Province.City.County county);

    /**
     * 添加成功
     */
    void setSuccessResult();
}
