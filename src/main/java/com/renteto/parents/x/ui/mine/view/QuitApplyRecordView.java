/*
 * Declares the callbacks a screen implements to show pages of refund-application records, with
 * completed, empty, no-more and error states, plus a message after an application is cancelled or
 * resubmitted.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 退班记录
 */
public interface QuitApplyRecordView extends BaseView {

    void refreshRefundRecordList(List<OrderRefundRecordListResponse.ResultBean.DataBean> response, boolean isRefresh);

    void refreshCompleted();

    void displayEmptyPage();

    void displayNoMoreTips();

    void displayErrorPage();

    /**
     * 退班申请已修改(取消或重新提交),message 是给家长的提示
     */
    void provideEditApplyStatus(String message);
}
