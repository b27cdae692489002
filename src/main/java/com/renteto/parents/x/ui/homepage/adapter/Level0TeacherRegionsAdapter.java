/*
 * Adapts top-level regions for a selectable side list with one row per region and no extra leading
 * entry, so row i shows region i. selectedIndex marks the highlighted row, starting at the first;
 * refresh moves it and redraws every row.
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

public class Level0TeacherRegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Region,Level0RegionVH>{

    private int selectedIndex = 0;

    public Level0TeacherRegionsAdapter(List<SearchRegionResponse.Result.Region> level0Categories) {
        super(level0Categories);
    }

    @Override
    protected Level0RegionVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new Level0RegionVH(layoutInflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    protected void onBindViewHolder(Level0RegionVH vh, int i) {
        // Both the enabled state and the background are reset on every bind, so a recycled row
        // never keeps the look of a row that was selected before.
        vh.name.setEnabled(i!= selectedIndex);

        if(i == selectedIndex){
            vh.itemView.setBackgroundColor(Color.WHITE);
        }else {
            vh.itemView.setBackgroundColor(Constants.COLOR_BACKGROUND);
        }

            vh.bind(getItem(i),i);
    }

    public void refresh(int i){
        this.selectedIndex = i;
        notifyDataSetChanged();
    }
}
