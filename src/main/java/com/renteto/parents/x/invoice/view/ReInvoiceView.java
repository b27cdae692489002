/*
 * Contract for the resend screen: one callback when invoicing succeeds and one when the email is
 * resent.
 */
package com.renteto.parents.x.invoice.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 重发发票邮件
 */
public interface ReInvoiceView extends BaseView {

    void setSuccessResult(String invoiceId, String totalMoney);

    void reSendEmailSuccess();
}
