/*
 * Callbacks for the course order submission screen: it receives the goods list, the children and
 * the add-order result. It also gets a repeated-course or add-order error code with its response,
 * the signature bitmap, and whether the campus requires a signature.
 */
package com.renteto.parents.x.ui.mine.view;

import android.graphics.Bitmap;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 提交订单(课程)
 */
public interface SubOrderView extends BaseView {

    void refreshGoodsOrderList(SubOrderListResponse response);

    void fillChildren(List<StudentsResponse.Student> students);

    void refreshAddOrderState(AddOrderResponse response);

    /**
     * 孩子已报过其中的课程
     */
    void courseRepeat(String msgCode, SubOrderListResponse response);

    void addOrderErrorCode(String msgCode, AddOrderResponse response);

    /**
     * Delivers the signature image that the order submission attaches.
     */
    void provideSignatrue(Bitmap signatrue);

    void provideSignatureConfig(boolean enabled);

    void displayErrorPage();
}
