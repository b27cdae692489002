/*
 * Lists campuses in a RecyclerView with a letter heading over each group. onCreate inflates an
 * item_branch_campus row into a ViewHolder bound by ButterKnife. onBind sets the campus name and
 * decides whether the row shows its acronym as a group heading by comparing it with the previous
 * entry in the list given to the constructor.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 分校经营适配器
 */

public class BranchCampusAdapter extends BaseRecyclerAdapter<BranchListResponse.ResultBean.DataBean.CampuslistBean> {
    /**
     * onBind reads the previous row from this list by position, so it must hold the same items in
     * the same order as the rows being displayed.
     */
    private List<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts;

    public BranchCampusAdapter(List<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts) {
        this.contacts = contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_campus, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mholder, int RealPosition, BranchListResponse.ResultBean.DataBean.CampuslistBean data) {
        ViewHolder holder = (ViewHolder) mholder;
        // The heading shows at position 0, or when the acronym differs from the previous row's.
        // Example: acronyms A, A, B give a visible A, a hidden heading, then a visible B. The else
        // branch resets VISIBLE because a recycled holder may still be GONE from an earlier row.
        if (RealPosition != 0 && contacts.get(RealPosition - 1).acronym.equals(data.acronym)) {
            holder.tvIndex.setVisibility(View.GONE);
        } else {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(data.acronym);
        }
        holder.tvName.setText(data.campus_name);
    }


    class ViewHolder extends Holder {

        @Bind(R.id.tv_index)
        TextView tvIndex;
        @Bind(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
