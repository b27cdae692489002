/*
 * Shows the sub-orders of a refund request in a RecyclerView, one widget_quitapply_item row for
 * each SubOrderBean. Each row gets the course name, date, child, teacher and formatted price, and
 * Glide loads the teacher's photo. The list comes in through the constructor and can later be
 * swapped with refresh, which redraws every row.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ApplyRefundAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the caller and never copied. It may be null, and getItemCount treats
     * null as empty.
     */
    private List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> sub_order;
    private Context mContext;

    public ApplyRefundAdapter(Context context, List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> list) {
        sub_order = list;
        mContext = context;
    }

    /**
     * Replaces the whole list and redraws every row. No per-item change events are sent, so rows
     * are not animated.
     */
    public void refresh(List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> list) {
        sub_order = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout parameters from the
        // parent, while RecyclerView does the attaching itself.
        return new ApplyRefundViewHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_quitapply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplyRefundViewHolder applyRefundViewHolder = (ApplyRefundViewHolder) holder;
        OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean response = sub_order.get(position);
        // The theme background is set on every bind, whatever the row's content.
        applyRefundViewHolder.tvTeacherName.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        applyRefundViewHolder.tvCourseTitle.setText(response.goods_name);
        applyRefundViewHolder.tvCourseData.setText(response.date);
        applyRefundViewHolder.tvChildName.setText(response.student_name);
        applyRefundViewHolder.tvTeacherName.setText(response.teacher_name);
        // The price goes through the mall_cost format string. real_amount fills its placeholder,
        // so the string resource decides how the amount is written.
        applyRefundViewHolder.tvLessonPrice.setText(mContext.getString(R.string.mall_cost,response.real_amount));
        // If the teacher photo fails to load, the ImageView shows the default teacher image
        // instead.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_default_teacher_comment);
        Glide.with(ParentApplication.getContext())
                .load(response.teacher_photo)
                .apply(options)
                .into(applyRefundViewHolder.ivCourse);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return sub_order == null ? 0 : sub_order.size();
    }

    static class ApplyRefundViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivCourse)
        ImageView ivCourse;
        @Bind(R.id.tvTeacherName)
        TextView tvTeacherName;
        @Bind(R.id.tvCourseTitle)
        TextView tvCourseTitle;

        @Bind(R.id.tvChildName)
        TextView tvChildName;
        @Bind(R.id.tvCourseData)
        TextView tvCourseData;
        @Bind(R.id.tvLessonPrice)
        TextView tvLessonPrice;
        @Bind(R.id.itemLayout)
        LinearLayout itemLayout;

        public ApplyRefundViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the inflated row view.
            ButterKnife.bind(this, itemView);
        }

    }

}
