/*
 * Shows invoice records in a list and forwards row taps to an optional callback. Unlike the course
 * adapter, it keeps no selection state, so each holder is bound with only the record and its
 * position.
 */
package com.renteto.parents.x.invoice.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.holder.InvoiceRecordVH;

import java.util.List;

/**
 * invoice records adapter
 */

public class InvoiceRecordsAdapter extends SimpleRVAdapter<InvoiceRecordsResponse.Result.InvoiceRecord,InvoiceRecordVH> {

    /**
     * Optional: when it is null, row taps are ignored.
     */
    private OnItemClickCallback onItemClickCallback;

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public InvoiceRecordsAdapter(List<InvoiceRecordsResponse.Result.InvoiceRecord> dataList) {
        super(dataList);
    }

    @Override
    protected InvoiceRecordVH onCreateViewHolder(LayoutInflater inflater, int ViewType) {
        return new InvoiceRecordVH(inflater.inflate(R.layout.widget_invoice_record, null));
    }

    @Override
    public void onBindViewHolder(InvoiceRecordVH viewHolder, final int position) {
        viewHolder.bind(getItem(position), position);
        // A new listener is set on every bind, so a recycled row reports the record it currently
        // shows. The position is the one captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClicked(getItem(position), position);
                }
            }
        });
    }
}
