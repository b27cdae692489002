/*
 * Read-only record: every field has a getter and none has a setter.
 */
package com.renteto.parents.x.api.result;

/**
 * 一节课的出勤:上课日期(yyyy-MM-dd)、上课时段(HH:mm-HH:mm)、第几课时、老师、
 * 出勤状态(1待上,2已上,3未上,4已退班,5已转班)与是否已结束("1")
 */
public class Attendance {
    private String open_date;
    private String class_time;
    private String lesson_num;
    private String teacher_name;
    /**
     * status is an int code, while is_finished and lesson_num are text, so is_finished is compared
     * as the string "1" and not as a number.
     */
    private int status;
    private String is_finished;

    public String getOpen_date() {
        return open_date;
    }

    public String getClass_time() {
        return class_time;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getStatus() {
        return status;
    }

    public String getIs_finished() {
        return is_finished;
    }
}
