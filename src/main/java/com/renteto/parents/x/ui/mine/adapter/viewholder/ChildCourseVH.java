/*
 * Renders one child's course card: avatar, course name, address, classroom, student name, hour
 * counters, comment button and lesson status. bind first classifies the order as rolling class,
 * one-to-one or other by comparing order_type with Constants.OrderType, and that class drives
 * which blocks are visible and which hour texts are filled. It then maps the is_enforce code to
 * one of four private helpers, which set the lessonStatus and nextLesson texts. Every visibility
 * is set on each bind, so reused rows do not keep an earlier course's state.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DatePairs;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH extends SimpleViewHolder<StudentCourseResponse.Result.CourseDetail> {
    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonAddress)
    TextView lessonAddress;
    @Bind(R.id.lessonStatus)
    TextView lessonStatus;
    @Bind(R.id.nextLesson)
    TextView nextLesson;
    @Bind(R.id.comment)
    public TextView comment;
    @Bind(R.id.attendanceInfo)
    public TextView attendanceInfo;

    @Bind(R.id.tvStudentName)
    TextView tvStudentName;
    @Bind(R.id.classRoom)
    TextView classRoom;
    @Bind(R.id.otoLessonLayout)
    LinearLayout otoLessonLayout;
    @Bind(R.id.buyClassHour)
    TextView buyClassHour;//购买课时
    @Bind(R.id.useClassHour)
    TextView useClassHour;
    @Bind(R.id.surplusClassHour)
    TextView surplusClassHour;

    @Bind(R.id.tvOtoTip)
    TextView tvOtoTip;

    @Bind(R.id.finishTime)
    TextView finishTime;//结课时间


    public ChildCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(StudentCourseResponse.Result.CourseDetail courseDetail, int position) {
        GlideUtil.load(ParentApplication.getContext(), courseDetail.avatar, childHead,
                new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));

        //滚动班
        final boolean isRollingClass = Constants.OrderType.RollingClassType.getClassType() == courseDetail.order_type;
        //一对一
        final boolean isOto = Constants.OrderType.OtoType.getClassType() == courseDetail.order_type;

        //滚动班和一对一 显示学生课程信息
        ViewUtils.setVisible(otoLessonLayout, isRollingClass || isOto);
        //一对一 显示 tvOtoTip 隐藏出勤, 滚动班 显示 结课时间
        ViewUtils.setVisible(tvOtoTip, isOto);
        // Attendance shows for every order type except one-to-one, so it is also visible for
        // orders that are neither rolling nor one-to-one.
        ViewUtils.setVisible(attendanceInfo, !isOto);
        // End time appears only for rolling classes; it is filled in the rolling branch below.
        ViewUtils.setVisible(finishTime, isRollingClass);

        // For other order types the hour texts are left as a previous bind set them, but their
        // container is hidden above.
        if (isOto) {
            //一对一
            buyClassHour.setText(ParentApplication.getContext().
                    getString(R.string.text_oto_lesson, courseDetail.buy_lesson, courseDetail.finish_lesson));
            // One-to-one counts remaining hours in lessons ("节"), while rolling classes use class
            // hours ("课时"); buy and finished counts come from the format string's arguments.
            useClassHour.setText(courseDetail.surplus_lesson);
            surplusClassHour.setText("节");
        } else if(isRollingClass){
            //滚动班  滚动班有共享课时  一对一则没有
            buyClassHour.setText(ParentApplication.getContext().
                    getString(R.string.text_rolling_lesson, courseDetail.buy_lesson, courseDetail.finish_lesson,courseDetail.turn_out_lesson));
            useClassHour.setText(courseDetail.surplus_lesson);
            // Rolling classes also pass turn_out_lesson to their format string.
            finishTime.setText("结课时间: "+courseDetail.end_class_time);
            surplusClassHour.setText("课时");
        }

        lessonName.setText(courseDetail.course_name);
        // A null or empty address or classroom name is shown as "待定".
        String address = TextUtils.isEmpty(courseDetail.address) ? "待定" : courseDetail.address;
        String classroom = TextUtils.isEmpty(courseDetail.classroom_name) ? "待定" : courseDetail.classroom_name;
        lessonAddress.setText("地址: " + address);
        classRoom.setText("教室: " + classroom);
        tvStudentName.setText(courseDetail.student_name);

        //"1" 表示允许评课
        boolean isAllowComment = "1".equals(courseDetail.is_allow_comment);
        // The comment button is visible only when is_allow_comment is "1" and the order is not
        // one-to-one; for example "1" with a one-to-one order still hides it.
        if (isAllowComment) {
            if (isOto) {//购买的为一对一 没有这边的评课
                comment.setVisibility(View.GONE);
            } else {
                comment.setVisibility(View.VISIBLE);
            }
        } else {
            comment.setVisibility(View.GONE);
        }

        // is_enforce "1" is running, "2" stopped, "3" finished; any other value, including null,
        // falls to emptyLesson.
        if ("1".equals(courseDetail.is_enforce)) {
            normalLesson(courseDetail);
        } else if ("2".equals(courseDetail.is_enforce)) {
            stopLesson();
        } else if ("3".equals(courseDetail.is_enforce)) {
            finishedLesson();
        } else {
            emptyLesson();
        }


    }

    /**
     * Shows the next lesson as date, weekday name and class time, or "下节: 无" when next_lesson is
     * null or has an empty open_date.
     */
    private void normalLesson(StudentCourseResponse.Result.CourseDetail data) {
        lessonStatus.setText("正常开课");
        if (data.next_lesson != null) {
            if (TextUtils.isEmpty(data.next_lesson.open_date)) {//无下节课信息
                nextLesson.setText("下节: 无");
            } else {
                nextLesson.setText("下节: "
                        + data.next_lesson.open_date + " "
                        + DatePairs.getDayOfWeekCnName(data.next_lesson.week, false)
                        + " " + data.next_lesson.class_time
                );
            }
        } else {//无下节课信息
            nextLesson.setText("下节: 无");
        }
    }

    /**
     * A stopped course shows no next lesson, only the stopped label in both texts.
     */
    private void stopLesson() {
        lessonStatus.setText("已经停课");
        nextLesson.setText("下节: 已停课");
    }

    private void finishedLesson() {
        lessonStatus.setText("已经结课");
        nextLesson.setText("下节: 已结课");
    }

    /**
     * Clears the status label so an unknown code shows no status text, and reports no next lesson.
     */
    private void emptyLesson() {
        lessonStatus.setText("");
        nextLesson.setText("下节: 无");
    }
}
