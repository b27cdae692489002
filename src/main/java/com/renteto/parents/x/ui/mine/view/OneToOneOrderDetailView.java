/*
 * Contract of the order detail screen for three order kinds: one-to-one, rolling and full-time,
 * each with its own response type, plus an error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 一对一、滚动课、全日制订单的详情
 */
public interface OneToOneOrderDetailView extends BaseView {

    /**
     * Only one of the three show methods fits a given order, chosen by its kind.
     */
    void showOrderDetail(OtoOrderDetailsResponse.ResultBean result);

    void showRollingOrderDetail(RollingDetailsResponse.RollingDetails rollingDetails);

    void showFullTimeOrderDetail(FullTimeOrderDetailsResponse.FullTimeOrderDetail data);

    void showErrorPage();
}
