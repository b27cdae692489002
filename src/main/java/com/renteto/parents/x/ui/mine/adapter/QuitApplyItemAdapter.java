/*
 * Lists the sub-orders of one refund order, one widget_quitapply_item view each. It holds no
 * listener, and each bind passes the item and its position to QuitApplyItemVH.bind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyItemVH;

import java.util.List;

public class QuitApplyItemAdapter extends SimpleAdapter<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean, QuitApplyItemVH> {

    public QuitApplyItemAdapter(List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> objects) {
        super(objects);
    }

    @Override
    protected QuitApplyItemVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // QuitApplyRecordItemAdapter inflates this same widget_quitapply_item layout, so a change
        // to it affects both lists.
        return new QuitApplyItemVH(layoutInflater.inflate(R.layout.widget_quitapply_item, null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyItemVH quitApplyItemVH, int position) {
        quitApplyItemVH.bind(getItem(position), position);
    }
}
