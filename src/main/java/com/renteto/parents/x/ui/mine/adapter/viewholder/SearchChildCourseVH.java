/*
 * Shows one course from a course search result in a row: location, teacher name, date, price,
 * course name, lesson totals and the teacher's photo.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class SearchChildCourseVH extends SimpleViewHolder<SearchCourseResponse.ResultBean.CourseList.Course> {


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

    public SearchChildCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(SearchCourseResponse.ResultBean.CourseList.Course data, int position) {
        tvCourseLocation.setText(data.address);
        // An empty or null teacher_name shows the placeholder "待定" instead, so the label never
        // ends in a blank.
        String teacherName = TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name;
        tvLessonTeacher.setText("老师：" + teacherName);
        tvCourseDate.setText("时间：" + data.date_time);
        // Formats money through the mall_cost string resource, so the shown price follows that
        // resource's format for the current locale.
        tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.money));
        tvCourseName.setText(data.goods_name);
        tvCourseCount.setText(data.total_lesson);
        tvCourseOverplus.setText(data.reportable_number);
        // Loads teacher_photo through GlideUtil. If the load fails, ic_default_teacher_comment is
        // shown instead.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, ivTeacherPhoto, new RequestOptions()
                .error(R.mipmap.ic_default_teacher_comment));
    }

}
