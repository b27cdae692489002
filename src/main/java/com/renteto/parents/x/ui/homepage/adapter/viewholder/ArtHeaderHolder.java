package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * Header of one section of art works: its upload date and the open/close label.
 */
public class ArtHeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView openView;

    public ArtHeaderHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        openView = (TextView) itemView.findViewById(R.id.tv_open);
    }
}
