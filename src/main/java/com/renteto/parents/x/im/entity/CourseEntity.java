package com.renteto.parents.x.im.entity;

/**
 * The course the course picker page hands back (JSON of its goSendTalk call).
 */
public class CourseEntity {
    private String courseId;
    private String courseName;
    private String courseImg;
    private String title;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getTitle() {
        return title;
    }
}
