/*
 * Lists a child's lessons with their attendance in a RecyclerView, one item_attendance_details row
 * for each DataBean. setData swaps in a new list and redraws everything. onBindViewHolder fills
 * the date, the time, the lecturer and the classroom, using a "待定" (to be decided) placeholder
 * when the lecturer or classroom is missing. It then turns the numeric status into a label and a
 * colored background.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<AttendanceDetailsResponse.ResultBean.DataBean> resultList = new ArrayList<>();

    public AttendanceDetailsAdapter(Context mContext) {
        context = mContext;
    }

    /**
     * Takes the caller's list by reference and redraws every row.
     */
    public void setData(List<AttendanceDetailsResponse.ResultBean.DataBean> resultList) {
        this.resultList = resultList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendanceDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attendance_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceDetailsViewHolder viewHolder = (AttendanceDetailsViewHolder) holder;
        AttendanceDetailsResponse.ResultBean.DataBean result = resultList.get(position);
        viewHolder.tvLessonData.setText(result.open_date);
        // Title and class time are joined with no separator, so title "A" and class_time "B" show
        // as "AB".
        viewHolder.tvLessonTime.setText(result.title + result.class_time);
        // TextUtils.isEmpty treats both null and "" as missing, and either one shows the
        // placeholder.
        if (TextUtils.isEmpty(result.teacher_name)) {
            viewHolder.tvLessonTeacher.setText("主讲：待定");
        } else {
            viewHolder.tvLessonTeacher.setText("主讲：" + result.teacher_name);
        }
        if (TextUtils.isEmpty(result.classroom_name)) {
            viewHolder.tvLessonRoom.setText("教室：待定");
        } else {
            viewHolder.tvLessonRoom.setText("教室：" + result.classroom_name);
        }
        // Maps status codes 1 to 6 to a label. Only 2 (present) and 3 (absent) get their own
        // backgrounds; 1, 4, 5 and 6 share attendance_no_bg. For example, status 3 shows "缺勤" on
        // attendance_absence_bg.
        switch (result.status) {
            case 1:
                viewHolder.tvAttendanceStatus.setText("未考勤");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
            case 2:
                viewHolder.tvAttendanceStatus.setText("出勤");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_arrive_bg);
                break;
            case 3:
                viewHolder.tvAttendanceStatus.setText("缺勤");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_absence_bg);
                break;
            case 4:
                viewHolder.tvAttendanceStatus.setText("退班");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
            case 5:
                viewHolder.tvAttendanceStatus.setText("转班");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
            case 6:
                viewHolder.tvAttendanceStatus.setText("退费中");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
            // Any other code leaves the status view unchanged, so a recycled row keeps the text
            // and background from its last bind.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly, so the list must not be null.
        return resultList.size();
    }

    static class AttendanceDetailsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvLessonData)
        TextView tvLessonData;
        @Bind(R.id.tvLessonTime)
        TextView tvLessonTime;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.tvLessonRoom)
        TextView tvLessonRoom;
        @Bind(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;


        public AttendanceDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
