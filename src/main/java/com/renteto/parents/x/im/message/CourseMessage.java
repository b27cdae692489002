/*
 * A custom content type for the IM library that carries a course card. It holds the course and its
 * sender as strings, all set once in the constructor and read through getters.
 */
package com.renteto.parents.x.im.message;

import io.rong.imlib.model.MessageContent;

/**
 * 课程消息: a course card, sent by sendUserId.
 */
public class CourseMessage extends MessageContent {
    /**
     * The type name that tells the library which kind of message content this is.
     */
    public static final String OBJECT_NAME = "XH:CourseMsg";

    private String courseId;
    private String courseName;
    private String courseImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    private String extra;

    /**
     * Each value is stored as given; courseImg and extra have no getter here.
     */
    public CourseMessage(String courseId, String courseName, String courseImg, String title, String sendUserId, String sendUserName, String extra) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseImg = courseImg;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.extra = extra;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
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
}
