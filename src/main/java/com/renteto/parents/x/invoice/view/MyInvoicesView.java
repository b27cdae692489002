package com.renteto.parents.x.invoice.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 我的发票
 */
public interface MyInvoicesView extends BaseView {

    /**
     * @param status true 表示还有未开票的课程
     */
    void refreshInvoiceStatus(boolean status);
}
