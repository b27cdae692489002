/*
 * Lists the sub-orders of a parent order, one widget_parent_order view each. It keeps no state
 * beyond what SimpleAdapter holds and wires no click handling. Each bind passes the item and its
 * position to SubOrderVH.bind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.SubOrderVH;

import java.util.List;

public class ParentSubOrdersAdapter extends SimpleAdapter<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder, SubOrderVH> {

    public ParentSubOrdersAdapter(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> objects) {
        super(objects);
    }

    @Override
    protected SubOrderVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // The view is inflated without a parent, so the layout parameters on the XML root are not
        // applied.
        return new SubOrderVH(layoutInflater.inflate(R.layout.widget_parent_order,null));
    }

    @Override
    protected void onBindViewHolder(SubOrderVH subOrderVH, int position) {
        subOrderVH.bind(getItem(position),position);
    }
}
