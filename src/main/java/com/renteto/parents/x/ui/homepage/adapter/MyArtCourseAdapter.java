/*
 * Lists art course packages through SimpleAdapter, inflating one package view per item. Each
 * holder receives the ArtCourseActions callback when it is created and again on every bind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ArtCourseVH;

import java.util.List;

public class MyArtCourseAdapter extends SimpleAdapter<MyArtCourseResponse.ResultBean.ArtCourseBean, ArtCourseVH> {
    private ArtCourseActions actions;

    public MyArtCourseAdapter(List<MyArtCourseResponse.ResultBean.ArtCourseBean> parentOrders,ArtCourseActions actions) {
        super(parentOrders);
        this.actions=actions;
    }

    @Override protected ArtCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
        // The package layout is inflated with no parent, and the holder keeps the actions passed
        // here.
        return new ArtCourseVH(inflater.inflate(R.layout.widget_my_artcourse_package, null),actions);
    }

    @Override protected void onBindViewHolder(ArtCourseVH holder, int position) {
        holder.bind(getItem(position), position,actions);
    }

    /**
     * Gives a holder a way to open order details, passing a refund id and an order number.
     */
    public interface ArtCourseActions{
        void onOrderDetail(String refundId, String orderNumber);
    }
}
