/*
 * Adapts a list of campuses for a SimpleAdapter, inflating widget_campus rows into SearchCampusVH
 * holders and letting each holder bind the campus at its position.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCampusVH;

import java.util.List;

public class SearchCampusesAdapter extends SimpleAdapter<SearchCampusResponse.Result.Campus, SearchCampusVH> {
    public SearchCampusesAdapter(List<SearchCampusResponse.Result.Campus> campuses) {
        super(campuses);
    }

    @Override
    protected SearchCampusVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        // Inflated with no parent, so the row gets no layout params from a container here.
        View view=layoutInflater.inflate(R.layout.widget_campus,null);
        return new SearchCampusVH(view);
    }

    @Override
    protected void onBindViewHolder(SearchCampusVH vh, int position) {
        vh.bind(getItem(position),position);
    }
}
