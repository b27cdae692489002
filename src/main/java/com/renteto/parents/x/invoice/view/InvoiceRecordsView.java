package com.renteto.parents.x.invoice.view;

import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 开票记录(分页)
 */
public interface InvoiceRecordsView extends BaseRefreshableView {

    /**
     * @param isRefresh true 为第一页(替换列表),false 为后续页(追加)
     */
    void fillInvoiceRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> records, boolean isRefresh);
}
