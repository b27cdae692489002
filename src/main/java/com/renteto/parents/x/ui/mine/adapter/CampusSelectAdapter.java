/*
 * Shows a list of campuses with name and address, and reports a tap on a row to an
 * OnCampusSelectListener. The list and the listener are both fixed at construction. Each row's
 * click listener captures that row's Campus, so the tap returns the item that was bound there.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class CampusSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnCampusSelectListener onCampusSelectListener;
    private List<OtoCampusResponse.ResultBean.Campus> campus = new ArrayList<>();

    /**
     * Keeps the caller's list as given, which replaces the empty default. A null list would later
     * fail in getItemCount.
     */
    public CampusSelectAdapter(Context mContext, List<OtoCampusResponse.ResultBean.Campus> campus, OnCampusSelectListener onCampusSelectListener) {
        context = mContext;
        this.campus = campus;
        this.onCampusSelectListener = onCampusSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_select_campus against the parent without attaching it; RecyclerView adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_campus, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OtoCampusResponse.ResultBean.Campus campusInfo = campus.get(position);
        viewHolder.campusName.setText(campusInfo.name);
        viewHolder.campusAddress.setText(campusInfo.address);
        // A new listener replaces the old one on every bind, so a recycled row reports its current
        // campus. The listener passed in must not be null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCampusSelectListener.onCampusSelect(campusInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the same result as campus.size(); an empty list gives 0.
        return campus.isEmpty() ? 0 : campus.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.campusName)
        TextView campusName;
        @Bind(R.id.campusAddress)
        TextView campusAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the Campus of the row that was tapped.
     */
    public interface OnCampusSelectListener {
        void onCampusSelect(OtoCampusResponse.ResultBean.Campus campus);
    }
}
