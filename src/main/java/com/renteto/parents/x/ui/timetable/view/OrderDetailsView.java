/*
 * Callbacks for one order: the detail response to render, separate no-argument notices after a
 * cancel or a delete succeeds, and a switch to the error page.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 订单详情:查看、取消、删除
 */
public interface OrderDetailsView extends BaseView {

    void refreshOrderDetails(MyOrderDetailsResponse response);

    void notifyOrderCancelSuccess();

    void notifyOrderDeleteSuccess();

    void displayErrorPage();
}
