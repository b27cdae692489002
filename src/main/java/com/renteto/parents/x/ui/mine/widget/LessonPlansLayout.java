/*
 * A LinearLayout that inflates its own lesson summary layout and fills it from a list of
 * Attendance records. renderLessonPlans writes the first lesson's start, the last lesson's end,
 * the lesson count and the summed class time. It then hands every record, with the teacher name,
 * to an OrderLessonPlansAdapter. A null or empty list either leaves the view as it is or hides it,
 * depending on displayLessonPlan.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Attendance;
import com.renteto.parents.x.api.result.ChildCourseResult;
import com.renteto.parents.x.ui.mine.widget.adapter.OrderLessonPlansAdapter;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.widget.FixedListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LessonPlansLayout extends LinearLayout {

    @Bind(R.id.lessonOpenDate)
    TextView lessonOpenDate;

    @Bind(R.id.lessonEndDate)
    TextView lessonEndDate;

    @Bind(R.id.totalLessons)
    TextView totalLessons;

    @Bind(R.id.totalLessonTimes)
    TextView totalLessonTimes;

    @Bind(R.id.lessonPlansList)
    FixedListView lessonPlansList;

    public LessonPlansLayout(Context context) {
        this(context, null);
    }

    public LessonPlansLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonPlansLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true places the layout inside this view, which is why
        // ButterKnife.bind(this) can find the ids right after.
        LayoutInflater.from(context).inflate(R.layout.widget_lesson_base_info, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void renderLessonPlans(List<Attendance> attendances, String teacherName, boolean displayLessonPlan){
        if (attendances == null || attendances.size() == 0){
            // With displayLessonPlan true, an empty list returns without touching visibility or
            // text; otherwise the whole view is set to GONE.
            if (displayLessonPlan){
                return;
            }else {
                //不显示
                setVisibility(GONE);
            }
            return;
        }
        //显示 开课时间和 结束时间
        Attendance startAttendance = attendances.get(0);
        if (startAttendance.getClass_time() != null){
            // class_time is read as "start-end"; for "09:00-10:30" this writes the open date
            // followed by 09:00.
            String startTime = startAttendance.getOpen_date() + " " + startAttendance.getClass_time().split("-")[0];
            lessonOpenDate.setText(startTime);
        }

        Attendance endAttendance = attendances.get(attendances.size() - 1);
        // Uses the end part of the last record; with "09:00-10:30" it writes the open date
        // followed by 10:30. class_time must contain a dash, or index 1 is out of bounds.
        if (!TextUtils.isEmpty(endAttendance.getClass_time())){
            String finishTime = endAttendance.getOpen_date() + " " + endAttendance.getClass_time().split("-")[1];
            lessonEndDate.setText(finishTime);
        }

        int totalLessonCount = attendances.size();
        // Counts every record, including those without class_time.
        totalLessons.setText("共" + totalLessonCount + "课时");

        float totalMilliSeconds = 0;
        List<Attendance> showAttendances = new ArrayList<>();
        for (Attendance item : attendances) {
            // Records without class_time add nothing to the total but are still listed.
            if (!TextUtils.isEmpty(item.getClass_time())) {
                Date startDate = DateFormatter.format(item.getOpen_date() + " " + item.getClass_time().split("-")[0], DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
                Date finishDate = DateFormatter.format(item.getOpen_date() + " " + item.getClass_time().split("-")[1], DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
                totalMilliSeconds+=(finishDate.getTime() - startDate.getTime());
            }
            showAttendances.add(item);
        }
        // The cast applies to totalMilliSeconds before the integer divisions. For 5,400,000 ms (90
        // minutes), hour is 1 and min is (5400 - 3600) / 60 = 30, shown as 1小时30分.
        int hour = (int) totalMilliSeconds/1000/60/60;
        int min = (int) ((totalMilliSeconds/1000 - hour*60*60)/60);
        totalLessonTimes.setText(hour + "小时" + min +"分");

        // A new adapter is built on each call, so a second render replaces the previous rows.
        lessonPlansList.setAdapter(new OrderLessonPlansAdapter(showAttendances, teacherName));
    }

    private void initViews() {
        lessonPlansList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private ConfirmLessonDelegate confirmLessonDelegate;
    public void setConfirmLessonDelegate(ConfirmLessonDelegate confirmLessonDelegate) {
        this.confirmLessonDelegate = confirmLessonDelegate;
    }

    public interface ConfirmLessonDelegate{
        void onConfirmLesson(ChildCourseResult.ChildCourses.ChildCourse.LessonsEntity lessonsEntity);
    }
}
