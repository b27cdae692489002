/*
 * Shows a city's name in a list row, finding its single TextView by id when the holder is created.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

/**
 * 城市
 */
public class CityViewHolder extends SimpleViewHolder<City> {
    TextView tradeName;


    public CityViewHolder(View itemView) {
        super(itemView);
        // The view is looked up once per holder, so bind only sets text on recycled rows.
        tradeName = (TextView) itemView.findViewById(R.id.tradeName);
    }

    @Override
    public void bind(City city, int position) {
        tradeName.setText(city.getName());
    }
}
