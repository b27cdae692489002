/*
 * Holds the views of one brand row: the name label is filled from a brand, and a check icon is
 * switched between selected and unselected images by a separate call, so callers bind the brand
 * and the selection state independently.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class MerchantVH extends SimpleViewHolder<BrandResponse.ResultBean.Brand> {

    TextView tvMerchant;
    ImageView ivMerchant;
    public ImageView  defaultChildTagChecker;


    public MerchantVH(View itemView) {
        super(itemView);
        tvMerchant = (TextView) viewBy(R.id.tvMerchant);
        ivMerchant = (ImageView) viewBy(R.id.ivMerchant);
        defaultChildTagChecker = (ImageView) viewBy(R.id.defaultChildTagChecker);
    }


    @Override
    public void bind(BrandResponse.ResultBean.Brand merchant, int position) {
        tvMerchant.setText(merchant.brand_name);
    }

    /**
     * Only swaps the check icon's image; the brand name stays as the last bind(Brand, int) set it.
     */
    public void bind(boolean isSelected) {
        if (isSelected){
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
        }else {
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
        }

    }

}
