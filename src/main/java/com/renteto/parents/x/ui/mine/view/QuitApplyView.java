/*
 * Callbacks for a screen listing orders that can be withdrawn from: each list page arrives with an
 * isRefresh flag, along with completed, empty, no-more and error states.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 退班申请: 可退班的订单
 */
public interface QuitApplyView extends BaseView {

    void refreshRefundList(List<OrderRefundListResponse.ResultBean.DataBean> response, boolean isRefresh);

    void refreshCompleted();

    void displayEmptyPage();

    void displayNoMoreTips();

    void displayErrorPage();
}
