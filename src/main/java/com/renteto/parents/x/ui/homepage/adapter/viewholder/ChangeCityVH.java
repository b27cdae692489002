/*
 * Shows one city name as a list row, either with its existing layout or as a full-width row with
 * side margins.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class ChangeCityVH extends RecyclerView.ViewHolder {
    private TextView name;

    public ChangeCityVH(View itemView) {
        super(itemView);
       name = (TextView) itemView.findViewById(R.id.name);
    }

    /**
     * Sets only the text and keeps the layout params the item view already has.
     */
    public void bindAnchor(String city) {
        name.setText(city);
    }

    /**
     * Gives the row full width, content height and 15-pixel side margins before setting the text.
     */
    public void bindCity(String city) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        itemView.setLayoutParams(layoutParams);
        name.setText(city);
    }
}
