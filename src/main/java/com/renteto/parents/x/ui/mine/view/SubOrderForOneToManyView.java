/*
 * Callbacks for the one-to-many order submission screen: it receives the goods order list, the
 * children, the campus and the add-order result. When the course is already taken or adding fails,
 * it gets a message code together with the matching response.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 提交订单(一对多)
 */
public interface SubOrderForOneToManyView extends BaseView {

    void refreshGoodsOrderList(SubOrderListResponse response);

    void fillChildren(List<StudentsResponse.Student> students);

    void fillCampus(OtoCampusResponse.ResultBean response);

    void refreshAddOrderState(AddOrderResponse response);

    void courseRepeat(String msgCode, SubOrderListResponse response);

    void addOrderErrorCode(String msgCode, AddOrderResponse response);

    void displayErrorPage();
}
