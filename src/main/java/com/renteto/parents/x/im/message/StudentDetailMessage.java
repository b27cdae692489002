/*
 * A custom content type for the IM library that carries a student's card. It holds the student's
 * id, name, image and title, the merchant, and the sender as strings. All are set once in the
 * constructor and read through getters.
 */
package com.renteto.parents.x.im.message;

import io.rong.imlib.model.MessageContent;

/**
 * 学员详情消息: a student's card, sent by sendUserId.
 */
public class StudentDetailMessage extends MessageContent {
    /**
     * The type name that tells the library which kind of message content this is.
     */
    public static final String OBJECT_NAME = "XH:StudentMsg";

    private String studentId;
    private String studentName;
    private String studentImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    private String merchantId;
    private String extra;

    /**
     * Each argument is stored as given, and nulls are kept; extra is the only field with no
     * getter.
     */
    public StudentDetailMessage(String studentId, String studentName, String studentImg, String title, String sendUserId,
                                String sendUserName, String merchantId, String extra) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentImg = studentImg;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.merchantId = merchantId;
        this.extra = extra;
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
}
