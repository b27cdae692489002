/*
 * Binds one grid cell either to a level 2 category's name with the text enabled, or, through
 * bindParent, to a fixed parent label with the text disabled.
 */
package com.renteto.parents.x.ui.category.adapter.vh;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse.Result.Level0Category.Level1Category.Level2Category;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class Level2CategoryVH extends SimpleViewHolder<Level2Category> {

    private TextView name;

    public Level2CategoryVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(Level2Category level2Category, int position) {
        name.setText(level2Category.getName());
        // Re-enabling matters because a recycled cell may last have shown the disabled parent
        // label.
        name.setEnabled(true);
    }

    public void bindParent() {
        name.setText("全部");
        name.setEnabled(false);
    }
}
