/*
 * Renders course-session records as rows showing date, lesson count, time, teacher and classroom,
 * plus two badges. onCreate inflates item_course_situation into a ViewHolder whose fields are
 * filled through ButterKnife, and onBind fills it from one record: is_invalid picks one of two
 * shared pill drawables for tvStatus, and status picks a colored label for courseStatus.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * 课程情况Adapter
 */

public class CourseSituationAdapter extends BaseRecyclerAdapter<CourseSituationResponse.ResultBean.CourseSituation> {
    /**
     * Built once per adapter and reused by every row; ParentApplication.getContext() must be
     * usable when the adapter is constructed, since dip2px converts the 20dp and 0 corner radii to
     * pixels.
     */
    private final Drawable drawable = new DrawableCreator.Builder()
            .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0))
            .setSolidColor(Color.parseColor("#00b38a"))
            .build();
    /**
     * Same corner shape as drawable with a different fill, used for rows whose is_invalid equals
     * 1.
     */
    private final Drawable drawableRed = new DrawableCreator.Builder()
            .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0))
            .setSolidColor(Color.parseColor("#999999"))
            .build();

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_situation, parent, false);
        return new ViewHolder(layout);
    }

    class ViewHolder extends BaseRecyclerAdapter<CourseSituationResponse.ResultBean.CourseSituation>.Holder {
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.courseStatus)
        TextView courseStatus;
        @Bind(R.id.tvDateCount)
        TextView tvDateCount;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvTeacher)
        TextView tvTeacher;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills this holder's @Bind fields from itemView right after the base holder is built,
            // so onBind can use them.
            ButterKnife.bind(ViewHolder.this, itemView);
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, CourseSituationResponse.ResultBean.CourseSituation o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Only the exact value 1 counts as invalid; any other value, including 0 or 2, gets the
        // shared drawable and the 已补课 label.
        if (1 == o.is_invalid) {
            holder.tvStatus.setBackground(drawableRed);
            holder.tvStatus.setText("已无效");
        } else {
            holder.tvStatus.setBackground(drawable);
            holder.tvStatus.setText("已补课");
        }
        holder.tvDate.setText(o.open_date);
        // The lessonCount string resource is formatted with lesson_num as its argument.
        holder.tvDateCount.setText(ParentApplication.getContext().getString(R.string.lessonCount, o.lesson_num));
        holder.tvCourseDate.setText(o.date_time);
        holder.tvTeacher.setText(o.teacher_name);
        holder.tvCourseLocation.setText(o.classroom_name);

        // Codes 1 to 9 each show a colored label, e.g. status 3 puts the 缺勤 text on an #FF9900
        // pill; any other code hides the badge.
        switch (o.status){
            case 1:
                setBackGround("#16A389","未考勤",holder.courseStatus);
                break;
            case 2:
                setBackGround("#5FD0BA","出勤",holder.courseStatus);
                break;
            case 3:
                setBackGround("#FF9900","缺勤",holder.courseStatus);
                break;
            case 4:
                setBackGround("#F7493E","退班",holder.courseStatus);
                break;
            case 5:
                setBackGround("#F7493E","转班",holder.courseStatus);
                break;
            case 6:
                setBackGround("#F7493E","退费中",holder.courseStatus);
                break;
            case 7:
                setBackGround("#FFDB4D","请假",holder.courseStatus);
                break;
            case 8:
                setBackGround("#F7493E","停课",holder.courseStatus);
                break;
            case 9:
                setBackGround("#16A389","调课",holder.courseStatus);
                break;
            default:
                // Hiding here and setting VISIBLE in setBackGround keeps a recycled row correct
                // when it moves between a listed and an unlisted status.
                holder.courseStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new 10dp-radius drawable on every call instead of sharing one; Color.parseColor
     * throws IllegalArgumentException if color is not a parsable color string.
     */
    public void setBackGround(String color, String text, TextView view){
        //设置可见
        view.setVisibility(View.VISIBLE);
        //设置背景色
        Drawable drawableLine = new DrawableCreator.Builder().setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(),10))
                .setSolidColor(Color.parseColor(color))
                .build();
        view.setBackground(drawableLine);
        view.setText(text);
    }
}
