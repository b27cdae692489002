/*
 * Turns a list of level 1 categories into rows, each inflated from the level 1 layout and bound
 * with the shared selection callback so its nested level 2 grid can report clicks back to the
 * caller.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.CategoryResponse.Result.Level0Category.Level1Category;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.vh.Level1CategoryVH;

import java.util.List;

public class Level1CategoriesAdapter extends SimpleAdapter<Level1Category, Level1CategoryVH> {


    private OnCategorySelectedCallback callback;

    public Level1CategoriesAdapter(List<Level1Category> level1Categories, OnCategorySelectedCallback callback) {
        super(level1Categories);
        this.callback = callback;
    }


    @Override
    protected Level1CategoryVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // Inflating with a null root means the layout's own root layout parameters are not applied
        // against a parent.
        return new Level1CategoryVH(layoutInflater.inflate(R.layout.widget_level1_category, null));
    }

    @Override
    protected void onBindViewHolder(Level1CategoryVH vh, int position) {
        vh.bind(getItem(position), position, callback);
    }
}
