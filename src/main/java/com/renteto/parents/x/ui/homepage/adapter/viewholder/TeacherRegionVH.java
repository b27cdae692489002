/*
 * Shows one district from a region search response with its count and a selection state.
 * bind(region, position) sets the texts, while bind(boolean) only changes visibility and enabled
 * state, so the caller applies both to show a row fully.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class TeacherRegionVH extends SimpleViewHolder<SearchRegionResponse.Result.Region> {

    private ImageView selector;
    private TextView name;
    private TextView amount;

    public TeacherRegionVH(View itemView) {
        super(itemView);
        this.selector = (ImageView) viewBy(R.id.selector);
        this.name = (TextView) viewBy(R.id.name);
        this.amount = (TextView) viewBy(R.id.counter);
    }

    @Override
    public void bind(SearchRegionResponse.Result.Region region, int position) {
        this.name.setText(region.district_name);
        this.amount.setText(region.count);
    }

    /**
     * A selected row shows the selector and disables both texts; an unselected one keeps the
     * selector's space with INVISIBLE and re-enables them.
     */
    public void bind(boolean isSelected) {
        if (isSelected) {
            selector.setVisibility(View.VISIBLE);
        } else {
            selector.setVisibility(View.INVISIBLE);
        }
        name.setEnabled(!isSelected);
        amount.setEnabled(isSelected ? false : true);
    }
}
