/*
 * Shows a City's name in a list row, finding the name view once in the constructor so that each
 * bind only sets text.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class ProvinceViewHolder extends SimpleViewHolder<City> {
    TextView provinceName;

    public ProvinceViewHolder(View itemView) {
        super(itemView);
        provinceName = (TextView) itemView.findViewById(R.id.provinceName);
    }

    @Override
    public void bind(City city, int pos) {
        provinceName.setText(city.getName());
    }
}
