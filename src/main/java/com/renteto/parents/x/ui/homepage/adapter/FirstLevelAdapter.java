/*
 * Lists the professions of the first level, one per row, reusing the area row layout and its
 * areaName text view for the profession name. Data and item clicks are handled by the base
 * adapter.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.x.R;

/**
 * 考级的专业,一行一个
 */
public class FirstLevelAdapter extends BaseRecyclerAdapter<FirstLevelResponse.ResultBean.Profession> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Same item_area_select layout as the city and county lists, inflated without attaching.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_select, parent, false);
        return new ProfessionViewHolder(itemView);
    }

    /**
     * The cast is safe because onCreate builds only ProfessionViewHolder.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FirstLevelResponse.ResultBean.Profession data) {
        ((ProfessionViewHolder) viewHolder).name.setText(data.name);
    }

    class ProfessionViewHolder extends Holder {
        TextView name;

        public ProfessionViewHolder(View itemView) {
            super(itemView);
            // The profession name goes into the layout's areaName view.
            name = (TextView) itemView.findViewById(R.id.areaName);
        }
    }
}
