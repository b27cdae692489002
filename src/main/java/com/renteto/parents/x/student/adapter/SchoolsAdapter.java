/*
 * Lists the schools from a child school response, one SchoolVH row per school, using SimpleAdapter
 * to hold the data.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.SchoolVH;

import java.util.List;

public class SchoolsAdapter extends SimpleAdapter<ChildSchoolsResponse.Result.School, SchoolVH> {
    public SchoolsAdapter(List<ChildSchoolsResponse.Result.School> objects) {
        super(objects);
    }

    @Override
    protected SchoolVH createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflates the same widget_school layout as BranchAdapter, bound through SchoolVH.
        return new SchoolVH(inflater.inflate(R.layout.widget_school, null));
    }

    @Override
    protected void onBindViewHolder(SchoolVH vh, int position) {
        vh.bind(getItem(position), position);
    }
}
