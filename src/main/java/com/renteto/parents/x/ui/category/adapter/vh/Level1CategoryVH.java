/*
 * Holds one level 1 row: its name and a grid of level 2 categories. The two-argument bind sets the
 * name and either refreshes the grid's existing adapter with the new children or creates one on
 * first use. The three-argument bind does that and then installs a click listener that turns grid
 * positions back into categories for the callback.
 */
package com.renteto.parents.x.ui.category.adapter.vh;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse.Result.Level0Category.Level1Category;
import com.renteto.parents.api.response.CategoryResponse.Result.Level0Category.Level1Category.Level2Category;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.Level2CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.widget.FixedGridView;

public class Level1CategoryVH extends SimpleViewHolder<Level1Category> {

    public TextView name;

    private FixedGridView level2Categories;

    public Level1CategoryVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.level1Name);
        level2Categories = (FixedGridView) itemView.findViewById(R.id.level2Categories);
    }


    @Override
    public void bind(Level1Category level1Category, int position) {
        name.setText(level1Category.getName());
        // Reusing the adapter when a recycled row is rebound avoids building a new one; the cast
        // assumes the grid's adapter is a SimpleAdapter over level 2 items.
        if (level2Categories.getAdapter() != null) {
            ((SimpleAdapter<Level2Category, Level2CategoryVH>) level2Categories.getAdapter()).refresh(level1Category.child);
        } else {
            level2Categories.setAdapter(new Level2CategoriesAdapter(level1Category.child, level1Category));
        }
    }

    public void bind(Level1Category level1Category, int position, OnCategorySelectedCallback callback) {
        bind(level1Category,position);
        level2Categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    // position 0 is the "all" item standing for the level 1 category itself
                    if (position == 0) {
                        callback.onCategory(level1Category);
                    } else {
                        // Grid position p maps to child p - 1 because of the leading parent cell,
                        // so position 2 selects child 1.
                        callback.onCategory(level1Category.child.get(position - 1));
                    }
                }
            }
        });
    }
}
