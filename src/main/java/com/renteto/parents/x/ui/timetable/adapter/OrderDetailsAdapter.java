/*
 * Shows the sub-goods of one order as a RecyclerView list, one row per item, and reports a tapped
 * row's item to the OnItemClickListener given at construction. refresh replaces the list and
 * redraws it. onBindViewHolder picks the title from the first non-empty of three name fields. It
 * fills each other text with its value, or with a fixed placeholder when the value is empty. Every
 * position uses the single item layout, whatever the view type is.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEAD = 1;
    public static final int ITEM = 2;
    public static final int BLANK = 3;

    /**
     * Starts empty so getItemCount works before the first refresh; refresh replaces the reference
     * with the caller's list, which must not be null.
     */
    private List<MyOrderDetailsResponse.ResultBean.SubGoodsBean> orderDetailList = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public int parentOrderStatus;
    public String is_onLine;

    public void setParentOrderStatus(int parentOrderStatus) {
        this.parentOrderStatus = parentOrderStatus;
    }

    public void setIsOnLine(String is_onLine) {
        this.is_onLine = is_onLine;
    }

    public OrderDetailsAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<MyOrderDetailsResponse.ResultBean.SubGoodsBean> orderList) {
        this.orderDetailList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates item_order_details; the row is given parent
        // only for its layout params and is not attached.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyOrderDetailsResponse.ResultBean.SubGoodsBean orderBean = orderDetailList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The listener is set again on each bind, so a recycled row reports the item now at its
        // position.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(orderBean);
            }
        });
        // The title stays null when all three name fields are empty, which leaves the title text
        // blank.
        String goodsName = null;
        String teacher = "";
        String date_time = "";
        String address = "";
        String lessonCount = "";

        // Title priority is goods_name, then name, then match_name; e.g. an empty goods_name with
        // name "A" shows "A", even if match_name is set.
        if (!TextUtils.isEmpty(orderBean.goods_name)) {
            goodsName = orderBean.goods_name;
        } else if (!TextUtils.isEmpty(orderBean.name)) {
            goodsName = orderBean.name;
        } else if (!TextUtils.isEmpty(orderBean.match_name)) {
            goodsName = orderBean.match_name;
        }

        // Each of these four fields falls back to the same placeholder when it is null or empty,
        // since TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(orderBean.teacher_name)) {
            teacher = "暂无";
        } else {
            teacher = orderBean.teacher_name;
        }

        if (TextUtils.isEmpty(orderBean.date_time)) {
            date_time = "暂无";
        } else {
            date_time = orderBean.date_time;
        }

        if (TextUtils.isEmpty(orderBean.address)) {
            address = "暂无";
        } else {
            address = orderBean.address;
        }

        if (TextUtils.isEmpty(orderBean.total_lesson)) {
            lessonCount = "暂无";
        } else {
            lessonCount = orderBean.total_lesson;
        }

        itemViewHolder.tvCourseTeacher.setText("老师：" + teacher);//老师名字
        // course_name is shown as it is, with no fallback.
        itemViewHolder.tvCourseTitle.setText(orderBean.course_name);
        itemViewHolder.tvGoodsTitle.setText(goodsName);
        itemViewHolder.tvCourseData.setText("时间：" + date_time);
        itemViewHolder.tvAddress.setText("地址：" + address);
        itemViewHolder.tvCourseCount.setText("课时：" + lessonCount);
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from the list, so the count matches the last refresh.
        return orderDetailList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(MyOrderDetailsResponse.ResultBean.SubGoodsBean order);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvCourseTeacher) TextView tvCourseTeacher;
        @Bind(R.id.tvCourseTitle)   TextView tvCourseTitle;
        @Bind(R.id.tvCourseData)    TextView tvCourseData;
        @Bind(R.id.tvCourseCount)   TextView tvCourseCount;
        @Bind(R.id.tvAddress)       TextView tvAddress;
        @Bind(R.id.tvGoodsTitle)  TextView tvGoodsTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
