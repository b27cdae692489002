/*
 * Shows course offers as RecyclerView rows. onCreate inflates the course row and a
 * HotGoodsViewHolder; onBind then fills every view from one HotGoodsBean, choosing a badge from
 * the tag code, falling back to placeholder text for a missing teacher or date range, formatting
 * the price through a string resource and loading the teacher photo through Glide. Every branch
 * sets each view it touches, so a recycled row keeps nothing from its previous item.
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

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HotGoodsAdapter extends BaseRecyclerAdapter<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_courses_templete, parent, false);
        return new HotGoodsViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean data) {
        HotGoodsViewHolder holder = (HotGoodsViewHolder) viewHolder;
        // Tag codes "1" to "4" pick the grab, hot, recommend and new badge images; any other
        // value, including null, hides the badge. Visibility is set in each branch because a
        // recycled row may have had its badge hidden by an earlier item.
        if ("1".equals(data.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.grab_tip);
        } else if ("2".equals(data.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.hot_tip);
        } else if ("3".equals(data.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.recommend_tip);
        } else if ("4".equals(data.tag)) {
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.new_tip);
        } else {
            holder.ivTipStatus.setVisibility(View.GONE);
        }

        holder.tvCourseLocation.setText(data.districtinfo);
        String opendate = data.open_date;
        String enddate = data.end_date;
        String teacher1;
        // A null or empty teacher name shows the "待定" placeholder, so the label is never left
        // without a value.
        if (TextUtils.isEmpty(data.teacher_name)) {
            teacher1 = "待定";
        } else {
            teacher1 = data.teacher_name;
        }
        holder.tvLessonTeacher.setText("老师：" + teacher1);
        // The range is shown only when both ends are present; with open_date A and end_date B the
        // text is "时间：A至B". With either end missing the text is cleared rather than left over from
        // a recycled row.
        if (!TextUtils.isEmpty(opendate) && !TextUtils.isEmpty(enddate)) {
            holder.tvCourseDate.setText("时间：" + data.open_date + "至" + data.end_date);
        } else {
            holder.tvCourseDate.setText("");
        }
        // mall_cost is passed as the format argument of the mall_cost string resource, read
        // through the application context rather than the row's.
        holder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.mall_cost));
        holder.tvCourseName.setText(data.name);
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, holder.ivRecommendedCourses, new RequestOptions().error(R.mipmap.ic_default_teacher_comment));
    }

    class HotGoodsViewHolder extends Holder {
        @Bind(R.id.ivRecommendedCourses)
        ImageView ivRecommendedCourses;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvCoursePrice)
        TextView tvCoursePrice;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.ivTipStatus)
        ImageView ivTipStatus;

        public HotGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
