/*
 * Lists City entries as provinces, one widget_province view each, and leaves item storage to
 * SimpleAdapter. Each bind passes the City at that position, and the position itself, to
 * ProvinceViewHolder.bind; no listener is held here.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ProvinceViewHolder;

import java.util.List;

public class ProvincesAdapter extends SimpleAdapter<City,ProvinceViewHolder>{

    public ProvincesAdapter(List<City> datas) {
        super(datas);
    }

    @Override
    protected ProvinceViewHolder createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new ProvinceViewHolder(layoutInflater.inflate(R.layout.widget_province,null));
    }

    @Override
    protected void onBindViewHolder(ProvinceViewHolder vh, int position) {
        vh.bind(getItem(position),position);
    }
}
