/*
 * Binds a list of City items into CityViewHolder rows inflated from the widget_trade layout,
 * handing each item and its position to the holder's bind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.CityViewHolder;

import java.util.List;

/**
 *  城市适配器
 */

public class CitiesAdapter extends SimpleAdapter<City,CityViewHolder> {
    public CitiesAdapter(List<City> datas) {
        super(datas);
    }

    @Override
    protected CityViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with no parent view, so no parent layout params are applied to the row root.
        return new CityViewHolder(inflater.inflate(R.layout.widget_trade, null));
    }

    @Override
    protected void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bind(getItem(position),position);
    }
}
