/*
 * Holds the name view of a category row; bind shows a level-0 category's name, and bindAll shows a
 * fixed label for a row that has no category item behind it.
 */
package com.renteto.parents.x.ui.category.adapter.vh;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

/**
 * Row of a level-0 category, or the leading "all" row.
 */
public class Level0CategoryVH extends SimpleViewHolder<CategoryResponse.Result.Level0Category> {

    public TextView name;

    public Level0CategoryVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(CategoryResponse.Result.Level0Category category, int position) {
        name.setText(category.getName());
    }

    /**
     * Takes no item, so it can fill a row that has no Level0Category to pass to bind.
     */
    public void bindAll() {
        name.setText("全部");
    }
}
