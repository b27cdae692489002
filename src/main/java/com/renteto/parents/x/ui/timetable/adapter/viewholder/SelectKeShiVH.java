/*
 * Shows one price option as a class-hour count. The caller assigns model first and then calls
 * load.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;

public class SelectKeShiVH extends MyViewHolder {
    @Bind(R.id.itemOneToOne)
    public TextView itemOneToOne;

    public OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub model;

    public SelectKeShiVH(View itemView) {
        super(itemView);
    }

    /**
     * Reads model with no null check, so it must be set beforehand. An end_class_hour of 10 shows
     * as "10节".
     */
    @Override
    public void load(Context context) {
        itemOneToOne.setText(model.end_class_hour+"节");
    }
}
