/*
 * Lists campuses through a SimpleAdapter, inflating each row into a ServiceCampusVH and binding it
 * to the campus at its position. The CampusServiceImpl given to the constructor is passed to each
 * holder at creation, not at bind time, so every row reports to the same handler for the adapter's
 * lifetime.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ServiceCampusVH;

import java.util.List;

public class ServiceCampusesAdapter extends SimpleAdapter<SearchCampusResponse.Result.Campus, ServiceCampusVH> {
    private ServiceCampusVH.CampusServiceImpl campusServiceImpl;
    public ServiceCampusesAdapter(List<SearchCampusResponse.Result.Campus> data, ServiceCampusVH.CampusServiceImpl registration) {
        super(data);
        this.campusServiceImpl = registration;
    }


    @Override
    protected ServiceCampusVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new ServiceCampusVH(inflater.inflate(R.layout.widget_servicecampus, null),campusServiceImpl);
    }

    @Override
    protected void onBindViewHolder(ServiceCampusVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position);
    }
}
