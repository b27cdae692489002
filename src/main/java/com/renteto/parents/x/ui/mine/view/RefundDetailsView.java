/*
 * Callbacks for a refund-detail screen: it receives one result bean, a notice that the application
 * was cancelled, or an error state.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 退班详情
 */
public interface RefundDetailsView extends BaseView {

    void provideRefundDetails(RefundDetailsResponse.ResultBean result);

    /**
     * 退班申请已取消
     */
    void provideEditApplyStatus();

    void displayErrorPage();
}
