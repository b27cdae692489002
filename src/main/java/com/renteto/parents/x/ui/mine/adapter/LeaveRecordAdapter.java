/*
 * Shows leave records as RecyclerView rows. onCreate inflates one item_leave_record layout per
 * holder, and onBind fills that holder from one LeaveRecord. Each row has fixed text for the
 * leave, course, campus and teacher, and a teacher photo. It also has a nested block of lesson
 * lines that onBind rebuilds inside llRecord from the record's lesson_list each time a holder is
 * bound.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class LeaveRecordAdapter extends BaseRecyclerAdapter<LeaveRecordResponse.ResultBean.LeaveRecord> {

    /**
     * Fields are filled by the matching ViewBinder when the constructor calls ButterKnife.bind, so
     * they are usable as soon as the holder exists.
     */
    class ViewHolder extends Holder {

        @Bind(R.id.tvLeaveDate)
        TextView tvLeaveDate;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.ivTeacherPhoto)
        ImageView ivTeacherPhoto;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.llRecord)
        LinearLayout llRecord;
        @Bind(R.id.tvLeaveReason)
        TextView tvLeaveReason;
        @Bind(R.id.tvLeaveTime)
        TextView tvLeaveTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the root's layout attributes without adding
        // the row to the list itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, LeaveRecordResponse.ResultBean.LeaveRecord o) {
        final LeaveRecordResponse.ResultBean.LeaveRecord data = o;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvLeaveDate.setText(data.leave_time);
        holder.tvCourseName.setText(data.goods_name);
        holder.tvCourseDate.setText(data.class_time);
        holder.tvCourseLocation.setText(data.campus_address);
        holder.tvLessonTeacher.setText(data.teacher_name);
        holder.tvLeaveReason.setText(data.reason);
        // Shows the class time as a range. For example, start "09:00" and end "10:30" give
        // "09:00—10:30". If either value is null, string concatenation inserts the text "null".
        holder.tvLeaveTime.setText(data.start_class_time + "—" + data.end_class_time);

        // Loads the photo with the application context, not the row's. The RequestOptions show
        // ic_default_child when loading fails.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo,
                holder.ivTeacherPhoto, new RequestOptions().error(R.mipmap.ic_default_child));


        // Holders are reused, so without this clear the lesson lines of an earlier record would
        // stay and new lines would be appended after them.
        holder.llRecord.removeAllViews();

        // An empty lesson_list leaves llRecord empty. A null lesson_list throws
        // NullPointerException here.
        for (LeaveRecordResponse.ResultBean.LeaveRecord.LeaveClass leaveClass:data.lesson_list){
            // Inflated with no parent, so layout attributes on the item_leave_detail root are
            // dropped, and addView gives the view the container's default layout params.
            View view = LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.item_leave_detail, null);
            TextView tvLeaveInfo = (TextView) view.findViewById(R.id.tvLeaveInfo);
            TextView tvLeaveStatus = (TextView) view.findViewById(R.id.tvLeaveStatus);
            // text_leave_info is a format string filled with open_date first and lesson_num
            // second.
            tvLeaveInfo.setText(ParentApplication.getContext().getString(R.string.text_leave_info,leaveClass.open_date,leaveClass.lesson_num));
            // Statuses 1 and 3 both use the color_d90000 color and status 2 uses themeColor. Each
            // of the three has its own label.
            switch (leaveClass.status){
                case 1:
                    tvLeaveStatus.setText("未补课");
                    tvLeaveStatus.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_d90000));
                    break;
                case 2:
                    tvLeaveStatus.setText("已补课");
                    tvLeaveStatus.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.themeColor));
                    break;
                case 3:
                    tvLeaveStatus.setText("已过期");
                    tvLeaveStatus.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_d90000));
                    break;
                // Any other status gets an empty label, and its text color stays as inflated.
                default:
                    tvLeaveStatus.setText("");
                    break;
            }
            holder.llRecord.addView(view);
        }


    }
}
