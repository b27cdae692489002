/*
 * Adapts a list of Trade items through SimpleAdapter, with TradeViewHolder filling each
 * widget_trade view from the item at a position and the position itself.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.adapter.viewholder.TradeViewHolder;

import java.util.List;

public class TradesAdapter extends SimpleAdapter<Trade, TradeViewHolder> {

    public TradesAdapter(List<Trade> datas) {
        super(datas);
    }

    @Override
    protected TradeViewHolder createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // The null root means the layout's own top-level layout_ attributes are not applied.
        return new TradeViewHolder(layoutInflater.inflate(R.layout.widget_trade, null));
    }

    @Override
    protected void onBindViewHolder(TradeViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }
}
