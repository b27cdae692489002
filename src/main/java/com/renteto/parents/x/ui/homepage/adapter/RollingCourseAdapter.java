/*
 * Shows rolling course entries in a RecyclerView through the base adapter's onCreate and onBind
 * hooks. onCreate inflates item_rolling_course and wraps it in a RollingViewHolder, whose
 * constructor binds its fields through ButterKnife. onBind then casts the holder back and copies
 * the course's image, name, campus, nearest value and unit price into those fields.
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

import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class RollingCourseAdapter extends BaseRecyclerAdapter<RollingCourseListResponse.ResultBean.RollingCourse> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rolling_course,parent,false);
        return new RollingViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, RollingCourseListResponse.ResultBean.RollingCourse data) {
        // The cast holds because onCreate only ever returns a RollingViewHolder.
        RollingViewHolder holder= (RollingViewHolder) viewHolder;

        // Uses the application context rather than the row's; if the image load fails, the
        // oto_default mipmap is shown instead.
        GlideUtil.load(ParentApplication.getContext(),data.course_imgs,holder.image,new RequestOptions().error(R.mipmap.oto_default));

        holder.title.setText(data.course_name);
        holder.address.setText(data.campus_name);
        holder.distanceCounter.setText(data.nearest);
        // The jie view shows the unit_price field.
        holder.jie.setText(data.unit_price);

    }

    class RollingViewHolder extends BaseRecyclerAdapter.Holder
    {

        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.jie)
        TextView jie;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.distanceCounter)
        TextView distanceCounter;

        public RollingViewHolder(View itemView) {
            super(itemView);
            // Binding here runs the matching ViewBinder, so the fields are set before onBind first
            // reads them.
            ButterKnife.bind(this,itemView);
        }

    }
}
