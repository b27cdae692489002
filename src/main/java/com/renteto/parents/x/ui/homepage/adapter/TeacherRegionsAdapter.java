/*
 * Lists search regions and highlights one of them. The highlighted index lives in the adapter, and
 * each bound row is told whether it is that index.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherRegionVH;

import java.util.List;

public class TeacherRegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Region, TeacherRegionVH> {
    /**
     * Starts at 0, so the first region is highlighted until refresh(int) is called.
     */
    private int selectedPosition = 0;

    public TeacherRegionsAdapter(List<SearchRegionResponse.Result.Region> dataList) {
        super(dataList);
    }

    @Override
    protected TeacherRegionVH createViewHolder(LayoutInflater inflater, int viewType) {
        View view = inflater.inflate(R.layout.widget_teacher_region, null);
        return new TeacherRegionVH(view);
    }

    @Override
    protected void onBindViewHolder(TeacherRegionVH merchantRegionVH, int position) {
        // Two binds run per row: first the data and position, then the highlight flag.
        merchantRegionVH.bind(getItem(position), position);
        merchantRegionVH.bind(isSelected(position));

    }

    private boolean isSelected(int position) {
        if (selectedPosition == position) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the new index and redraws all rows, so the old highlight is cleared too.
     */
    public void refresh(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<SearchRegionResponse.Result.Region> dataList) {
        super.refresh(dataList);
    }

}
