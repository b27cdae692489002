/*
 * Lists level-0 categories and marks one row, selectedIndex, as selected. With allEnable, an extra
 * row bound by bindAll comes first and the data rows shift down by one. refresh changes the
 * selection and redraws.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.vh.Level0CategoryVH;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class Level0CategoriesAdapter extends SimpleAdapter<CategoryResponse.Result.Level0Category, Level0CategoryVH> {

    /**
     * Row position of the selection, counting the extra row when allEnable is set.
     */
    private int selectedIndex=0;
    private boolean allEnable = false;
    public Level0CategoriesAdapter(List<CategoryResponse.Result.Level0Category> level0Categories) {
        super(level0Categories);
    }

    public Level0CategoriesAdapter(List<CategoryResponse.Result.Level0Category> level0Categories,boolean allEnable) {
        super(level0Categories);
        this.allEnable=allEnable;
    }

    public void setAllEnable(boolean allEnable){
        this.allEnable=allEnable;
    }

    @Override
    protected Level0CategoryVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new Level0CategoryVH(layoutInflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    public int getCount() {
        // The extra first row adds one to the data count.
        if(allEnable){
            return super.getCount() + 1;
        }else {
            return super.getCount();
        }
    }

    @Override
    protected void onBindViewHolder(Level0CategoryVH vh, int position) {
        // The selected row has its name disabled and a white background; other rows use
        // Constants.COLOR_BACKGROUND.
        vh.name.setEnabled(position != selectedIndex);
        if(position == selectedIndex){
            vh.itemView.setBackgroundColor(0xffffffff);
        }else {
            vh.itemView.setBackgroundColor(Constants.COLOR_BACKGROUND);
        }
        if (allEnable) {
            // With allEnable, position 3 binds getItem(2) but still passes 3 as the position.
            if(position==0){
                vh.bindAll();
            }else {
                vh.bind(getItem(position - 1),position);
            }
        }else {
            vh.bind(getItem(position),position);
        }
    }

    public void refresh(int selectedIndex) {
        this.selectedIndex=selectedIndex;
        notifyDataSetChanged();
    }
}
