/*
 * Shows recommended courses as list rows. BaseRecyclerAdapter supplies each Recommend item, and
 * onCreate inflates the course row and wraps it in a HotGoodsViewHolder. onBind writes the item's
 * fields into the row's labels and teacher photo. All eight views are set on each bind, so a
 * recycled row shows nothing left over from an earlier item.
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

import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HopeArtCourseMainAdapter extends BaseRecyclerAdapter<HopeRecommendResponse.Recommend> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hopeart_courses, parent, false);
        return new HotGoodsViewHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, HopeRecommendResponse.Recommend data) {
        HotGoodsViewHolder holder = (HotGoodsViewHolder) viewHolder;
        holder.tvCourseLocation.setText(data.address);
        // An empty or null teacher name is replaced with placeholder text, so the teacher label
        // never ends blank.
        String teacherName = TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name;
        holder.tvLessonTeacher.setText("老师：" + teacherName);
        holder.tvCourseDate.setText("时间：" + data.date_time);
        // The price is formatted through the mall_cost string resource, with money as its
        // argument, using the application context.
        holder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.money));
        holder.tvCourseName.setText(data.goods_name);
        // Lesson count and remaining places are joined to fixed labels; for example, total_lesson
        // 12 is shown followed by the lesson-unit suffix.
        holder.tvCourseCount.setText(data.total_lesson + "课时");
        holder.tvCourseOverplus.setText("剩余:" + data.reportable_number);
        // If the photo fails to load, the default teacher image from mipmap is shown instead.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo,holder.ivTeacherPhoto,new RequestOptions().error(R.mipmap.ic_default_teacher_comment));
    }

    /**
     * Extends the base adapter's Holder; ButterKnife fills the fields in the constructor.
     */
    class HotGoodsViewHolder extends Holder {
        @Bind(R.id.ivTeacherPhoto)
        ImageView ivTeacherPhoto;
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
        @Bind(R.id.tvCourseCount)
        TextView tvCourseCount;
        @Bind(R.id.tvCourseOverplus)
        TextView tvCourseOverplus;


        public HotGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
