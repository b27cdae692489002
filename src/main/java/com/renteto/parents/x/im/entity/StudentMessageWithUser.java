/*
 * Bundles a student's card with the user who sends it. The student's id, name, image, title and
 * merchant are passed in as separate strings. Only the sender's id and name are read from the
 * UserDetail, which is also kept. The getters return the stored values.
 */
package com.renteto.parents.x.im.entity;

/**
 * A student detail card as it is posted to the server: the student, who sends it, and the
 * sender's details.
 */
public class StudentMessageWithUser {
    private String studentId;
    private String studentName;
    private String studentImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    private String merchantId;
    private String extra;
    private UserDetail user;

    /**
     * The student values are stored as given, nulls included. user is read right away, so it must
     * not be null. Unlike the contact and course cards, nothing here is read from an entity.
     */
    public StudentMessageWithUser(String studentId, String studentName, String studentImg, String title, String merchantId, UserDetail user) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentImg = studentImg;
        this.title = title;
        this.merchantId = merchantId;
        this.sendUserId = user.getId();
        this.sendUserName = user.getName();
        this.extra = "";
        this.user = user;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentImg() {
        return studentImg;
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

    public String getMerchantId() {
        return merchantId;
    }

    public String getExtra() {
        return extra;
    }
}
