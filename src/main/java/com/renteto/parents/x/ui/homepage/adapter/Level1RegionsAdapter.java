/*
 * Shows a list of distance entries, with an optional extra row at position 0 that is bound through
 * bindCity instead of a data item. The flag starts true, so by default the count is the data size
 * plus one and every data row moves down one place.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.Level1RegionVH;

import java.util.List;

public class Level1RegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Distance, Level1RegionVH> {
    private boolean includeAllItemEnable = true;

    public Level1RegionsAdapter(List<SearchRegionResponse.Result.Distance> distance) {
        super(distance);
    }

    @Override protected Level1RegionVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new Level1RegionVH(layoutInflater.inflate(R.layout.widget_level0_category, null));
    }

    public void setIncludeAllItemEnable(boolean includeAllItemEnable){
        this.includeAllItemEnable=includeAllItemEnable;
    }

    @Override public int getCount() {
        int count = super.getCount();
        // The extra leading row is counted only while the flag is set; for example, 3 entries give
        // a count of 4.
        return count + (includeAllItemEnable?1:0);
    }

    @Override protected void onBindViewHolder(Level1RegionVH vh, int position) {
        if(includeAllItemEnable){
            // Position 0 is the extra row, and later positions read item position-1, so position 2
            // binds item 1. bind still receives the row position, not the data index.
            if (position== 0)  vh.bindCity();
            else vh.bind(getItem(position-1),position);
        }else{
            vh.bind(getItem(position),position);
        }
    }
}
