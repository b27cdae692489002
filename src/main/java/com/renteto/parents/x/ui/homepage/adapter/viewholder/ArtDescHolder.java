/*
 * Holds the single image view of an art description row, looked up once when the holder is created
 * so binding code can use iv_art directly.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renteto.parents.x.R;

public class ArtDescHolder extends RecyclerView.ViewHolder {
    public ImageView iv_art;

    public ArtDescHolder(View itemView) {
        super(itemView);
        this.initView();
    }

    private void initView() {
        iv_art = (ImageView) itemView.findViewById(R.id.iv_art);
    }
}
