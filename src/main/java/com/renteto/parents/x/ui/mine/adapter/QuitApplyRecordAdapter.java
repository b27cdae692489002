/*
 * Lists refund application records, one widget_apply_quit_record view each. The
 * QuitApplyDetailsActions receiver given at construction goes to QuitApplyRecordVH.bind with every
 * item and its position, so all rows report to that one receiver.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordVH;

import java.util.List;

public class QuitApplyRecordAdapter extends SimpleAdapter<OrderRefundRecordListResponse.ResultBean.DataBean, QuitApplyRecordVH> {

    private QuitApplyDetailsActions actions;

    public QuitApplyRecordAdapter(List<OrderRefundRecordListResponse.ResultBean.DataBean> response, QuitApplyDetailsActions actions) {
        super(response);
        this.actions = actions;
    }

    @Override
    protected QuitApplyRecordVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new QuitApplyRecordVH(layoutInflater.inflate(R.layout.widget_apply_quit_record, null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyRecordVH orderVH, int position) {
        orderVH.bind(getItem(position), position, actions);
    }

    /**
     * Both actions identify the record by a String id: one opens its details and the other cancels
     * the application.
     */
    public interface QuitApplyDetailsActions {
        void toApplyDetails(String id);

        void cancelApply(String id);
    }
}
