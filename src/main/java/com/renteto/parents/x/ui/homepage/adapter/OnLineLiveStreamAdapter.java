/*
 * Shows one online live-stream course per recycler row. onCreate inflates the item layout into an
 * OnLineLiveStreamViewHolder, and onBind fills it from a Data record: teacher photo, teacher name,
 * course name, weekday and time, and start date, then styles the enter-classroom button from the
 * live status. Taps on the see-course and enter-classroom views are passed to two callback
 * interfaces, which the host sets through the setters. The click handlers read those listener
 * fields only when a tap happens, so the listeners must be set before the user can tap. The holder
 * saves the button's layout-defined background and text once, so rows with any other status can be
 * reset after recycling.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnLineLiveStreamAdapter extends BaseRecyclerAdapter<OnLineLiveStreamResponse.Result.Data> {

    /**
     * The see-course click handler calls this without a null check, so it must be set before the
     * first tap.
     */
    private OnItemLookCourseClickListener onItemLookCourseClickListener;
    private OnItemInToClassRoomClickListener onItemInToClassRoomClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view; RecyclerView attaches it itself.
        final View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_online_livestream_item, parent, false);
        return new OnLineLiveStreamViewHolder(layout);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final OnLineLiveStreamResponse.Result.Data data) {
        // The cast depends on onCreate creating only OnLineLiveStreamViewHolder instances.
        final OnLineLiveStreamViewHolder onLineLiveStreamViewHolder = (OnLineLiveStreamViewHolder) viewHolder;

        //老师头像
        GlideUtil.load(ParentApplication.getContext(), data.getTeacher_photo(), onLineLiveStreamViewHolder.imgTeacherPhoto,
                new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        //老师名字
        onLineLiveStreamViewHolder.tvTeacherName.setText(data.getTeacher_name());
        //课程名称
        onLineLiveStreamViewHolder.tvCourseName.setText(data.getGoods_name());
        //上课时间 星期六 16:30 - 18:30
        onLineLiveStreamViewHolder.tvPlanTime.setText(data.getWeek() + " " + data.getTime());
        //08月08日 星期一（第一次开课时间）
        onLineLiveStreamViewHolder.tvStartTime.setText("开课时间：" + data.getOpen_data_section());
        //进入教室
        if (data != null && !TextUtils.isEmpty(data.getLive_status()) && "2".equals(data.getLive_status())) {
            // Status "2" gets the not-started background and text, and "1" gets the
            // enter-classroom style. Any other, empty or null status falls through to the saved
            // defaults. Each branch sets both background and text because a recycled holder would
            // otherwise keep the previous row's look.
            onLineLiveStreamViewHolder.tvGotoClassroom.setBackgroundResource(R.drawable.online_livestream_btn_notstart);
            onLineLiveStreamViewHolder.tvGotoClassroom.setText("课程未开始");
        } else if (data != null && !TextUtils.isEmpty(data.getLive_status()) && "1".equals(data.getLive_status())) {
            onLineLiveStreamViewHolder.tvGotoClassroom.setBackgroundResource(R.drawable.online_livestream_btn_gotocr);
            onLineLiveStreamViewHolder.tvGotoClassroom.setText("进入教室");
        } else {
            // Restores the Drawable and text captured in the holder's constructor, that is, the
            // look defined by the item layout.
            onLineLiveStreamViewHolder.tvGotoClassroom.setBackgroundDrawable(onLineLiveStreamViewHolder.defaultClassroomBackground);
            onLineLiveStreamViewHolder.tvGotoClassroom.setText(onLineLiveStreamViewHolder.defaultClassroomText);
        }

        // A new listener is set on every bind so that the captured data is this position's record,
        // not the one the recycled holder showed before.
        onLineLiveStreamViewHolder.tvSeeCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLookCourseClickListener.OnItemLookCourseClick(data);
            }
        });

        // This is attached whatever the live status is, so a tap on a not-started button also
        // reaches the callback with the record.
        onLineLiveStreamViewHolder.tvGotoClassroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemInToClassRoomClickListener.OnItemInToClassRoom(data);
            }
        });
    }

    /**
     * 查看课程的回调
     */
    public interface OnItemLookCourseClickListener {
        void OnItemLookCourseClick(OnLineLiveStreamResponse.Result.Data data);
    }

    /**
     * 进入教室的回调
     */
    public interface OnItemInToClassRoomClickListener {
        void OnItemInToClassRoom(OnLineLiveStreamResponse.Result.Data data);
    }

    /**
     * The setters replace any earlier listener, and rows already bound use the new one because the
     * handlers read the field at tap time.
     */
    public void setOnItemLookCourseClickListener(OnItemLookCourseClickListener onItemLookCourseClickListener) {
        this.onItemLookCourseClickListener = onItemLookCourseClickListener;
    }

    public void setOnItemInToClassRoomClickListener(OnItemInToClassRoomClickListener onItemInToClassRoomClickListener) {
        this.onItemInToClassRoomClickListener = onItemInToClassRoomClickListener;
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor through the matching
     * ViewBinder, and the two default fields are captured only after that.
     */
    class OnLineLiveStreamViewHolder extends Holder {
        @Bind(R.id.img_teacher_photo)
        CircleImageView imgTeacherPhoto;
        @Bind(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_plan_time)
        TextView tvPlanTime;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_see_course)
        TextView tvSeeCourse;
        @Bind(R.id.tv_goto_classroom)
        TextView tvGotoClassroom;
        Drawable defaultClassroomBackground;
        CharSequence defaultClassroomText;

        public OnLineLiveStreamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any onBind changes the button, so these hold the item layout's own
            // background and text.
            defaultClassroomBackground = tvGotoClassroom.getBackground();
            defaultClassroomText = tvGotoClassroom.getText();
        }

    }
}
