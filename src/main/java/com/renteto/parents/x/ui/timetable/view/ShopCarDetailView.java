/*
 * Callbacks for the shopping cart: the list of cart ResultBeans and the response to a cart edit.
 * Checkout verification ends either with the parent id and the list of ids to order, or with a
 * message code plus the full verification response.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 购物车
 */
public interface ShopCarDetailView extends BaseView {

    void refreshShopCarDetails(List<ShopCarDetailResponse.ResultBean> result);

    void editShopCarState(EditShopCarStateResponse resultBean);

    /**
     * 结算的课程通过校验,可以去提交订单
     */
    void subOrderVerifySuccess(String parent_id, List<String> ids);

    void subOrderVerifyError(String msgCode, OrderVerificationResponse response);

    void displayErrorPage();
}
