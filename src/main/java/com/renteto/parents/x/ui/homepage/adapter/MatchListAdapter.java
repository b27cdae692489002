/*
 * Lists matches in a RecyclerView, inflating item_match_list for each row and filling its five
 * text views from one data bean. Most lines join a fixed Chinese label with a field of the bean.
 * The price is formatted through the mall_cost string resource.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class MatchListAdapter extends BaseRecyclerAdapter<MatcheListResponse.ResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_list, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MatcheListResponse.ResultBean.DataBean data) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle.setText(data.match_name);
        // Despite the view's name, this line shows the signup deadline, with the label "报名截止日期："
        // (signup deadline).
        holder.tvCourseName.setText("报名截止日期：" + data.signup_end_time);
        // The label "举办机构：" means organizer.
        holder.tvCourseLocation.setText("举办机构：" + data.organizers);
        // Joins the start and end times with "至" ("to"); a start of "A" and an end of "B" give
        // "征报日期：A至B".
        holder.tvRequire.setText("征报日期：" + data.activity_start_time + "至" + data.activity_end_time);
        // Formats signup_amount into the mall_cost string through the application context, so no
        // context from the parent view is needed.
        holder.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost,data.signup_amount));
    }

    class ViewHolder extends BaseRecyclerAdapter<MatcheListResponse.ResultBean.DataBean>.Holder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.tvRequire)
        TextView tvRequire;
        @Bind(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
