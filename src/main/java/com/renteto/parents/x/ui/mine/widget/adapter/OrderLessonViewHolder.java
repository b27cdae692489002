/*
 * Renders one attendance record as a lesson row: a date badge showing month and day, the lesson
 * number with its class time, the teacher, and a status text. The constructor binds the annotated
 * views through ButterKnife before any bind call, so bind can use them directly. bind derives the
 * badge colour and enabled state from whether the lesson is finished and from its attendance
 * status. It sets enabled to false before branching, so a reused row never keeps a previous item's
 * enabled state.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Attendance;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.DatePairs;

import java.util.Calendar;

public class OrderLessonViewHolder extends SimpleViewHolder<Attendance> {
    @Bind(R.id.lessonOpenDate) TextView lessonOpenDate;
    @Bind(R.id.lessonPeriod) TextView lessonPeriod;
    @Bind(R.id.lessonTeacher) TextView lessonTeacher;
    @Bind(R.id.finishStatus) TextView finishStatus;

    private String teacherName;

    public OrderLessonViewHolder(View itemView, String teacherName) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.teacherName=teacherName;
    }

    @Override
    public void bind(Attendance data, int position) {
        Calendar calendar = Calendar.getInstance();
        // Parses the open date with the DateFormatter yyyy_MM_dd pattern. Calendar.MONTH is
        // zero-based, so the month index passed to getMonthCnName is 0 for January.
        calendar.setTime(DateFormatter.format(data.getOpen_date(), DateFormatter.Formatter.yyyy_MM_dd));
        // The badge text puts the month name and the day of month on two separate lines.
        String openDate = DatePairs.getMonthCnName(calendar.get(Calendar.MONTH), true) + "\n" + calendar.get(Calendar.DAY_OF_MONTH);
        lessonOpenDate.setText(openDate);
        lessonOpenDate.setEnabled(false);
        // For example, lesson number 3 yields 第3课时 followed by a space and the class time.
        lessonPeriod.setText("第" + data.getLesson_num() + "课时 " + data.getClass_time());
        // A null or empty teacher name shows a placeholder label instead of a name.
        if (TextUtils.isEmpty(data.getTeacher_name())){
            lessonTeacher.setText("老师：待定");
        }else{
            lessonTeacher.setText("主讲: "+ data.getTeacher_name());
        }

        lessonOpenDate.setEnabled(false);

        //出勤状态（1待上，2已上，3未上，4已退班，5已转班）
        if ("1".equals(data.getIs_finished())){
            // The flag is checked with the literal first, so a null flag goes to the else branch.
            // Finished lessons always get a grey badge and stay disabled; the switch only picks
            // the status text.
            lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
            // There is no default case, so a status outside 0 to 5 leaves the status text the view
            // already showed.
            switch (data.getStatus()) {
                case 0:
                    finishStatus.setText("未报名");
                    break;
                case 1:
                    finishStatus.setText("未上课");
                    lessonOpenDate.setEnabled(false);
                    break;
                case 2:
                    finishStatus.setText("已上课");
                    lessonOpenDate.setEnabled(false);
                    break;
                case 3:
                    finishStatus.setText("未上课");
                    break;
                case 4:
                    finishStatus.setText("已退班");
                    break;
                case 5:
                    finishStatus.setText("已转班");
                    break;
            }
        }else{
            // Unfinished lessons: only statuses 1 and 2 enable the badge, and 4 and 5 turn it
            // grey. Statuses 0 and 3 set their text and give a red badge; any other status gives a
            // red badge and leaves finishStatus text untouched.
            switch (data.getStatus()) {
                case 1:
                    finishStatus.setText("待上课");
                    // Status 1 uses the app theme colour rather than a parsed hex value.
                    lessonOpenDate.setBackgroundColor(Constants.COLOR_THEME);
                    lessonOpenDate.setEnabled(true);
                    break;
                case 2:
                    finishStatus.setText("已上课");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    lessonOpenDate.setEnabled(true);
                    break;
                    case 4:
                    finishStatus.setText("已退班");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
                    break;
                case 5:
                    finishStatus.setText("已转班");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
                    break;
                case 0:
                    finishStatus.setText("未报名");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    break;
                case 3:
                    finishStatus.setText("未上课");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    break;
                default:
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    break;
            }
        }
    }


}
