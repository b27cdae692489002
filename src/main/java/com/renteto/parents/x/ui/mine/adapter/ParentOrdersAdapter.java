/*
 * Lists parent orders, one widget_parent_order_package view per order, and sends every order
 * action to a single OrderActions receiver. The constructor stores the timeout value and the
 * receiver, and each bind hands both to OrderVH.bind together with the order and its position.
 * remove drops the first order with a matching id and redraws the list.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;

import java.util.List;

public class ParentOrdersAdapter extends SimpleAdapter<ParentOrdersResponse.Result.ParentOrder,OrderVH>{
    /**
     * Passed unchanged to each OrderVH; this class never reads it.
     */
    private int orderTimeOut;
    private OrderActions actions;

    public ParentOrdersAdapter(List<ParentOrdersResponse.Result.ParentOrder> objects, int orderTimeOut, OrderActions actions) {
        super(objects);
        this.actions = actions;
        this.orderTimeOut = orderTimeOut;
    }

    @Override
    protected OrderVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new OrderVH(layoutInflater.inflate(R.layout.widget_parent_order_package,null));
    }

    @Override
    public void onBindViewHolder(OrderVH orderVH, int position) {
        orderVH.bind(getItem(position),position,orderTimeOut,actions);
    }

    /**
     * Walks dataList while counting positions, removes the first order whose order_id equals
     * orderId, and redraws. For ids [a, b, c] and orderId b, index reaches 1 and
     * dataList.remove(1) drops b. The break right after the removal keeps the loop from stepping
     * on the changed list. With no match the list is left untouched, and a later order with the
     * same id stays.
     */
    public void remove(String orderId) {
        int index = 0;
        for (ParentOrdersResponse.Result.ParentOrder parentOrder : dataList) {
            if (parentOrder.order_id.equals(orderId)) {
                dataList.remove(index);
                notifyDataSetChanged();
                break;
            } else {
                index++;
            }
        }
    }

    /**
     * Actions an order view can trigger; the adapter only forwards this receiver to each OrderVH.
     */
    public interface OrderActions{

        void onOrderDetail(String url,int type);

        void onCancelOrder(String orderId);

        void onDelete(String orderId);

        void onPay(String orderId,
                   String orderNumber,
                   int amount,
                   String goodsTypeName,
                   String orderSource);

        void onCampusActivityStart(String url);

        void onComment(ParentOrdersResponse.Result.ParentOrder parentOrder);

        void onRefresh();

        void onReferRetractDetail(ParentOrdersResponse.Result.ParentOrder parentOrder);

        void onRetractExtraInfo();
    }
}
