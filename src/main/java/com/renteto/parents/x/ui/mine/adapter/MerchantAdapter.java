/*
 * Adapts a list of Brand items through SimpleAdapter. Each MerchantVH wraps a widget_merchant view
 * and is bound with the item at its index.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.MerchantVH;

import java.util.List;

public class MerchantAdapter extends SimpleAdapter<BrandResponse.ResultBean.Brand, MerchantVH>{


    public MerchantAdapter(List<BrandResponse.ResultBean.Brand> source) {
        super(source);
    }

    @Override
    protected MerchantVH createViewHolder(LayoutInflater layoutInflater, int i) {
        // Inflated without a parent, so the layout attributes on the root are not kept. Every row
        // uses this one layout, whatever i is.
        return new MerchantVH(layoutInflater.inflate(R.layout.widget_merchant,null));
    }

    @Override
    protected void onBindViewHolder(MerchantVH childVH, int i) {
        // getItem comes from SimpleAdapter, and the holder receives both the item and its index.
        childVH.bind(getItem(i),i);
    }
}
