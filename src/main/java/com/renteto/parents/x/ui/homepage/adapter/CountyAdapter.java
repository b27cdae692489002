/*
 * Inflates the same area row layout as the city list, one per county, and binds each county's name
 * into it. The base adapter holds the data and routes clicks; this class only builds and fills
 * rows.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * 区县列表:每行显示一个名字,点击交给 setOnItemClickListener 的监听。
 */
public class CountyAdapter extends BaseRecyclerAdapter<AreaResponse.AreaBean.Province.City.County> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because the RecyclerView
        // adds the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_select, parent, false);
        return new AreaViewHolder(itemView);
    }

    /**
     * Safe to cast: onCreate creates nothing but AreaViewHolder.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, AreaResponse.AreaBean.Province.City.County data) {
        ((AreaViewHolder) viewHolder).areaName.setText(data.name);
    }

    /**
     * Caches the row's areaName view for repeated binds.
     */
    class AreaViewHolder extends Holder {
        TextView areaName;

        public AreaViewHolder(View itemView) {
            super(itemView);
            areaName = (TextView) itemView.findViewById(R.id.areaName);
        }
    }
}
