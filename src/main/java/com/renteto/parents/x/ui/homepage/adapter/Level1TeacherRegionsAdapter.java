/*
 * Uses the same row layout and counting as the region adapter beside it, but the flag starts
 * false. By default rows map one to one onto the distance list, and the extra bindCity row appears
 * only after setIncludeAllItemEnable(true).
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.Level1RegionVH;

import java.util.List;

public class Level1TeacherRegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Distance, Level1RegionVH> {
    private boolean includeAllItemEnable = false;

    public Level1TeacherRegionsAdapter(List<SearchRegionResponse.Result.Distance> distance) {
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
        // Adds one row only while the flag is set; 4 entries give 4 rows by default, or 5 when the
        // flag is on.
        return count + (includeAllItemEnable?1:0);
    }

    @Override protected void onBindViewHolder(Level1RegionVH vh, int position) {
        if(includeAllItemEnable){
            // With the flag on, data indexes lag row positions by one, so row 1 shows item 0.
            if (position== 0)  vh.bindCity();
            else vh.bind(getItem(position-1),position);
        }else{
            vh.bind(getItem(position),position);
        }
    }
}
