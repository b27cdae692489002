/*
 * Lists the goods of a refund record, one view per item, and holds no listener. Each bind passes
 * the item and its position to QuitApplyRecordItemVH.bind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordItemVH;

import java.util.List;

public class QuitApplyRecordItemAdapter extends SimpleAdapter<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean,QuitApplyRecordItemVH>{

    public QuitApplyRecordItemAdapter(List<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean> objects) {
        super(objects);
    }

    @Override
    protected QuitApplyRecordItemVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // This shares widget_quitapply_item with QuitApplyItemAdapter, but a different view holder
        // type reads it here, so the layout's ids must suit both holders.
        return new QuitApplyRecordItemVH(layoutInflater.inflate(R.layout.widget_quitapply_item,null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyRecordItemVH quitApplyItemVH, int position) {
        quitApplyItemVH.bind(getItem(position),position);
    }
}
