/*
 * Renders the lesson entries of a class order response in a RecyclerView. onCreate inflates one
 * item layout and wraps it in a ViewHolder whose fields ButterKnife fills. onBind then writes the
 * lesson number, the date and start time, and two status labels, coloring each label from a status
 * code.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ClassOrderInfoResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ElsonClassDetailsAdapter extends BaseRecyclerAdapter<ClassOrderInfoResponse.ResultBean.LessionInfoBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elson_class_details, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ClassOrderInfoResponse.ResultBean.LessionInfoBean data) {
        ViewHolder holder = (ViewHolder)viewHolder;
        // RealPosition is zero-based, so position 0 shows lesson number 1.
        holder.tvClassOrder.setText("第"+(RealPosition+1)+"讲");
        // The date and start time are joined by one space. A null field prints as "null" through
        // string concatenation.
        holder.tvClassTime.setText(data.open_date+ " "+data.start_class_time);
        // A status of 2 uses the theme color, and any other value uses the grey color.
        int status1CID=R.color.color_b0b0b0;
        if (2==data.status) {
            status1CID=R.color.themeColor;
        }
        // A makeup_status of 2 uses the theme color, and any other value uses the orange-red
        // resource.
        int makeupColor=R.color.color_ff7452;
        if (2==data.makeup_status) {
            makeupColor=R.color.themeColor;
        }

        // Colors come from the application context's resources, so they do not depend on the
        // parent view's context.
        holder.tvStatus1.setBackgroundColor(ParentApplication.getContext().getResources().getColor(status1CID));
        holder.tvStatus2.setBackgroundColor(ParentApplication.getContext().getResources().getColor(makeupColor));
        holder.tvStatus1.setText(data.status_name);
        holder.tvStatus2.setText(data.makeup_status_name);

    }

    /**
     * ButterKnife.bind runs in the constructor after super, so every field is set before onBind
     * reads it.
     */
    class ViewHolder extends BaseRecyclerAdapter<ClassOrderInfoResponse.ResultBean.LessionInfoBean>.Holder {

        @Bind(R.id.tvClassOrder)
        TextView tvClassOrder;
        @Bind(R.id.tvClassTime)
        TextView tvClassTime;
        @Bind(R.id.tvStatus2)
        TextView tvStatus2;
        @Bind(R.id.tvStatus1)
        TextView tvStatus1;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
