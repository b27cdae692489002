/*
 * Adapts a level 1 category's children for a grid, with one extra leading cell for the parent
 * itself. The count is the child count plus one, so position 0 binds the parent cell and each
 * later position maps to child position - 1.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.CategoryResponse.Result.Level0Category.Level1Category;
import com.renteto.parents.api.response.CategoryResponse.Result.Level0Category.Level1Category.Level2Category;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.vh.Level2CategoryVH;

import java.util.List;

public class Level2CategoriesAdapter extends SimpleAdapter<Level2Category, Level2CategoryVH> {

    private Level1Category parent;

    public Level2CategoriesAdapter(List<Level2Category> level2Categories,Level1Category parent) {
        super(level2Categories);
        this.parent = parent;
    }

    @Override
    protected Level2CategoryVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new Level2CategoryVH(layoutInflater.inflate(R.layout.widget_level2_category,null));
    }

    /** One extra leading item stands for the whole parent category. */
    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    protected void onBindViewHolder(Level2CategoryVH vh, int position) {
         if (position == 0) {
             vh.bindParent();
         } else {
             // Shifting by one undoes the leading cell: with three children, positions 1 to 3 read
             // children 0 to 2.
             vh.bind(getItem(position -1), position);
         }
    }
}
