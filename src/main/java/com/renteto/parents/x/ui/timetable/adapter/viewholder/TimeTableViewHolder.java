/*
 * Displays one timetable course in a list row. The constructor sizes the row and binds the
 * annotated fields, and bindData copies the course's name, times, student name, campus, address
 * and avatar into them.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeTableViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonDate)
    TextView lessonDate;
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.childName)
    TextView childName;
    @Bind(R.id.schoolName)
    TextView schoolName;
    @Bind(R.id.schoolAddr)
    TextView schoolAddr;

    public TimeTableViewHolder(View itemView) {
        super(itemView);
        // Replaces any layout params from inflation, so every row spans the list's width and wraps
        // its height. This is set before the fields are bound.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(TimeTableResponse.ResultBean.TimeTableCourse entity, int position) {
        lessonName.setText(entity.goods_name);
        // Joins start and end exactly as given, so a start of "a" and an end of "b" show as "开始:a
        // 结束:b".
        lessonDate.setText("开始:" + entity.start_time + "   结束:" + entity.end_time);
        childName.setText(entity.name);
        schoolName.setText(entity.campus_name);
        schoolAddr.setText("地址:" + entity.address);
        // The default child image shows while the avatar loads and stays if loading fails.
        GlideUtil.load(ParentApplication.getContext(), entity.avatar, childHead,
                new RequestOptions()
                        .placeholder(R.mipmap.ic_default_child)
                        .error(R.mipmap.ic_default_child));
    }
}
