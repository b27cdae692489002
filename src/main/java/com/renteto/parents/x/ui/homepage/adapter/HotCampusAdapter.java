/*
 * Feeds hot-campus records into a RecyclerView through the BaseRecyclerAdapter template: onCreate
 * inflates one row layout per holder, and onBind copies the record's text fields into that
 * holder's views. The holder binds its annotated fields in its constructor, so the views are ready
 * before onBind first runs.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HotCampusAdapter extends BaseRecyclerAdapter<HotCampusResponse.ResultBean.HotCampus> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_campus_templete, parent, false);
        return new HotCampusViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, HotCampusResponse.ResultBean.HotCampus data) {
        // onCreate returns only HotCampusViewHolder instances, which is what keeps this cast
        // valid.
        HotCampusViewHolder holder = (HotCampusViewHolder) viewHolder;
        holder.campusStamp.setText(data.name);
        holder.campusName.setText(data.name);
        holder.campusAddress.setText(data.address);
    }

    class HotCampusViewHolder extends Holder {
        @Bind(R.id.campusPhoto)
        ImageView campusPhoto;
        @Bind(R.id.campusStamp)
        TextView campusStamp;
        @Bind(R.id.campusName)
        TextView campusName;
        @Bind(R.id.campusAddress)
        TextView campusAddress;

        public HotCampusViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from this row; without it every field stays null and onBind
            // would throw.
            ButterKnife.bind(this,itemView);
        }
    }
}
