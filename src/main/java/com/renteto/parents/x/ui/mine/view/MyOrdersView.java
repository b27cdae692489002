/*
 * Contract of the orders screen, with the same callbacks as OrdersView. It covers the child filter
 * windows, paged orders, delete and cancel notices, course withdrawal details, a reload, and the
 * sub-order to sign.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 我的订单(按状态分页签)
 */
public interface MyOrdersView extends BaseRefreshableView {

    void displayFilterWindows(List<StudentsResponse.Student> children);

    /**
     * A single timeout value comes with each batch of orders, not one per order.
     */
    void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders, int orderTimeOut, boolean clear);

    void notifyOrderDeleteSuccess();

    void notifyOrderCancelSuccess();

    /**
     * The withdrawal lines come with their total, already formatted as a String.
     */
    void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> result, String total);

    /**
     * 订单状态变了或评价过,重新加载当前列表
     */
    void refreshOrder();

    void provideSingatrueInfo(String subOrderId);
}
