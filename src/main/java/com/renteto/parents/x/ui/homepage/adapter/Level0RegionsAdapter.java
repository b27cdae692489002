/*
 * Adapts a list of top-level regions for a selectable side list whose first row is a distance
 * entry rather than a region. Every data index is shifted by one for that extra row, and
 * selectedIndex marks the highlighted row, which refresh changes before redrawing all rows.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.Level0RegionVH;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class Level0RegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Region,Level0RegionVH>{

    private int selectedIndex = 0;

    public Level0RegionsAdapter(List<SearchRegionResponse.Result.Region> level0Categories) {
        super(level0Categories);
    }

    @Override
    protected Level0RegionVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new Level0RegionVH(layoutInflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    public int getCount() {
        // One more row than there are regions, for the distance entry at position 0.
        return super.getCount() + 1;
    }

    @Override
    protected void onBindViewHolder(Level0RegionVH vh, int i) {
        vh.name.setEnabled(i!= selectedIndex);

        if(i == selectedIndex){
            vh.itemView.setBackgroundColor(Color.WHITE);
        }else {
            vh.itemView.setBackgroundColor(Constants.COLOR_BACKGROUND);
        }

        if(i == 0){
            vh.bindDistance();
        }else{
            // Row i shows region i-1; for example row 3 shows the region at index 2.
            vh.bind(getItem(i-1),i);
        }
    }

    public void refresh(int i){
        this.selectedIndex = i;
        notifyDataSetChanged();
    }
}
