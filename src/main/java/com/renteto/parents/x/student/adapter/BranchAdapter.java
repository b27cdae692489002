/*
 * Lists campus entries from a branch list response, one BranchVH row per campus, using
 * SimpleAdapter to hold the data.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.BranchVH;

import java.util.List;

public class BranchAdapter extends SimpleAdapter<BranchListResponse.ResultBean.DataBean.CampuslistBean, BranchVH> {
    public BranchAdapter(List<BranchListResponse.ResultBean.DataBean.CampuslistBean> objects) {
        super(objects);
    }

    @Override
    protected BranchVH createViewHolder(LayoutInflater inflater, int viewType) {
        // Uses the same widget_school row layout as SchoolsAdapter, with its own BranchVH holder.
        return new BranchVH(inflater.inflate(R.layout.widget_school, null));
    }

    @Override
    protected void onBindViewHolder(BranchVH vh, int position) {
        vh.bind(getItem(position), position);
    }
}
