/*
 * Contract of the rolling-course order screen: it receives the order's goods list, the children to
 * pick from, the order result, and the two error cases, each with its message code.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 提交订单(滚动课程): the child the order is for, and the answer to the order.
 */
public interface RollingSubOrderView extends BaseView {
    void refreshGoodsOrderList(SubOrderListResponse response);

    void fillChildren(List<StudentsResponse.Student> students);

    void refreshAddOrderState(AddOrderResponse response);

    /**
     * 孩子已报过其中的课程
     */
    void courseRepeat(String msgCode, SubOrderListResponse response);

    /**
     * The failed response comes along with the code, so the screen can read its other fields too.
     */
    void addOrderErrorCode(String msgCode, AddOrderResponse response);

    void displayErrorPage();
}
