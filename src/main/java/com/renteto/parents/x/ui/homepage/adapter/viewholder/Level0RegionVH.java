/*
 * Shows one top-level region entry in a list. bind puts the item's district_name into a formatted
 * string resource, while bindDistance sets a fixed string resource instead and needs no item.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class Level0RegionVH extends SimpleViewHolder<SearchRegionResponse.Result.Region> {
    public TextView name;

    public Level0RegionVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(SearchRegionResponse.Result.Region item, int position) {
        name.setText(CPResourceUtil.getString(itemView.getContext(),R.string.text_region0,item.district_name));
    }

    public void bindDistance(){
        name.setText(R.string.text_near);
    }
}
