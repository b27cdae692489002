/*
 * Screen contract for invoice details: it shows the fetched detail and reacts to the resend check
 * with either the refusal dialog or the resend step.
 */
package com.renteto.parents.x.invoice.view;

import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 发票详情
 */
public interface InvoiceDetailView extends BaseView {

    /**
     * Receives response.result without a null check by the presenter.
     */
    void fillDetail(InvoiceDetailResponse.Result detail);

    /**
     * 发票暂不能重发邮件,response.result.msg 说明原因
     */
    void showRestrictDialog(VerifyInvoiceValidResponse response);

    /**
     * 发票可以重发邮件
     */
    void reSendEmail();
}
