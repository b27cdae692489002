/*
 * Contract for the invoice form: prefill from the last invoice, then report the created invoice.
 */
package com.renteto.parents.x.invoice.view;

import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 开票:上次开票信息的回填与开票成功
 */
public interface InvoiceView extends BaseView {

    void fillLastInvoicedInformation(LastInvoicedInformationResponse entity);

    /**
     * Both values are strings from the server response.
     */
    void setSuccessResult(String invoiceId, String amount);
}
