/*
 * Renders campus search results as RecyclerView rows through the base adapter's onCreate and
 * onBind hooks. onCreate inflates widget_campus_templete into a CampusTempleteViewHolder bound by
 * ButterKnife. onBind fills that holder from a Campus: a logo picked by position from a fixed
 * array, the name, a formatted browse count, the address, a recommendation badge, and a formatted
 * distance that is hidden when no distance is known.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCampusVH;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class SearchCampusNewTempleteAdapter extends BaseRecyclerAdapter<SearchCampusResponse.Result.Campus> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_campus_templete,parent,false);

        return new CampusTempleteViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final SearchCampusResponse.Result.Campus data) {

        // The cast holds since onCreate returns only this holder type.
        CampusTempleteViewHolder holder= (CampusTempleteViewHolder) viewHolder;

        // The logo cycles through DEFAULT_CAMPUS_LOGO by position instead of coming from the
        // campus data; with, say, three logos, positions 0, 3 and 6 all get the first one.
        holder.logo.setImageResource(SearchCampusVH.DEFAULT_CAMPUS_LOGO[RealPosition % SearchCampusVH.DEFAULT_CAMPUS_LOGO.length]);
        holder.name.setText(data.name);
        // The browse count is formatted into the text_campus_browse_number string resource.
        holder.browserCounter.setText(CPResourceUtil.getString(ParentApplication.getContext(), R.string.text_campus_browse_number, data.browse_number));


        holder.address.setText(data.address);


        // The badge shows only when is_recommend is exactly the string "1"; null or any other
        // value hides it.
        ViewUtils.setVisible(holder.excellentCampus, "1".equals(data.is_recommend));
        // Visibility is set on both branches because a recycled holder may keep the previous row's
        // state; an empty or null nearest hides the distance view.
        if(TextUtils.isEmpty(data.nearest)){
            holder.distanceCounter.setVisibility(View.GONE);
        }else {
            holder.distanceCounter.setVisibility(View.VISIBLE);
        }
        // The text is formatted with text_kilometer_ext whether or not the view is shown.
        holder.distanceCounter.setText(CPResourceUtil.getString(ParentApplication.getContext(), R.string.text_kilometer_ext, data.nearest));


    }


    class CampusTempleteViewHolder extends BaseRecyclerAdapter.Holder
    {

        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.browserCounter)
        TextView browserCounter;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.distanceCounter)
        TextView distanceCounter;
        @Bind(R.id.excellentCampus)
        ImageView excellentCampus;

        public CampusTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
