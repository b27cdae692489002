/*
 * Contract of the refund screen: it receives the refund details, the result of submitting the
 * request, and an error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 申请退班
 */
public interface ApplyRefundView extends BaseView {

    void refreshApplyRefundDetails(OrderRefundDetailsResponse.ResultBean data);

    /**
     * Receives the result of the submission, apart from the details shown before it.
     */
    void provideApplyRefundStatus(AddOrderRefundResponse.ResultBean data);

    void displayErrorPage();
}
