/*
 * Binds one invoice record into a list row and turns the server's status code into a label.
 */
package com.renteto.parents.x.invoice.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;

/**
 * 开票记录一行:抬头、开票日期、金额与状态
 */
public class InvoiceRecordVH extends SimpleRViewHolder<InvoiceRecordsResponse.Result.InvoiceRecord> {
    private TextView recordTitle;
    private TextView recordDate;
    private TextView recordAmount;
    private TextView recordStatus;

    public InvoiceRecordVH(View itemView) {
        super(itemView);
        recordTitle = (TextView) viewBy(R.id.recordTitle);
        recordDate = (TextView) viewBy(R.id.recordDate);
        recordAmount = (TextView) viewBy(R.id.recordAmount);
        recordStatus = (TextView) viewBy(R.id.recordStatus);
    }

    @Override
    public void bind(InvoiceRecordsResponse.Result.InvoiceRecord data, int position) {
        recordTitle.setText(data.invoice_title);
        recordDate.setText(data.invoice_date);
        recordAmount.setText(itemView.getContext().getString(R.string.text_invoice_coins, data.amount));
        // The status is mapped to a label here rather than shown raw.
        recordStatus.setText(statusName(data.status));
    }

    /**
     * 状态与发票详情一致:1 已开票,2 已作废,3 开票中,4 开票失败
     */
    private static String statusName(String status) {
        // Codes are compared as strings with the literal first, so a null status is tolerated. Any
        // unknown or null code yields an empty label; for example, "5" shows nothing.
        if ("1".equals(status)) return "已开票";
        if ("2".equals(status)) return "已作废";
        if ("3".equals(status)) return "开票中";
        if ("4".equals(status)) return "开票失败";
        return "";
    }
}
