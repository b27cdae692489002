/*
 * Bundles a picked course with the user who sends it. The constructor copies the four course
 * fields from a CourseEntity and the sender's id and name from a UserDetail, and also keeps that
 * UserDetail. The getters return these copies.
 */
package com.renteto.parents.x.im.entity;

/**
 * A course card as it is posted to the server: the course, who sends it, and the sender's details.
 */
public class CourseMessageWithUser {
    private String courseId;
    private String courseName;
    private String courseImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    private String extra;
    private UserDetail user;

    /**
     * Both arguments are read at once, so neither may be null. The values are copied only once, so
     * a later change to the course entity does not show up here.
     */
    public CourseMessageWithUser(CourseEntity course, UserDetail user) {
        this.courseId = course.getCourseId();
        this.courseName = course.getCourseName();
        this.courseImg = course.getCourseImg();
        this.title = course.getTitle();
        this.sendUserId = user.getId();
        this.sendUserName = user.getName();
        this.extra = "";
        this.user = user;
    }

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

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getExtra() {
        return extra;
    }
}
