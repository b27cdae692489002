/*
 * Shows one price system's oto_teaching_mode in a single text view. load reads the public
 * priceSystem field, which the caller sets beforehand.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;

public class ShouKeModelVH extends MyViewHolder {
    @Bind(R.id.itemOneToOne)
    public TextView itemOneToOne;

    public OtoGoodsDetailsResponse.Result.PriceSystem priceSystem;

    public ShouKeModelVH(View itemView) {
        super(itemView);
    }

    /**
     * Dereferences priceSystem directly, so it must be assigned before load runs.
     */
    @Override
    public void load(Context context) {
        itemOneToOne.setText(priceSystem.oto_teaching_mode);
    }
}
