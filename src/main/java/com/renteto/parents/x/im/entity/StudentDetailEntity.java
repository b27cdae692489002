package com.renteto.parents.x.im.entity;

/**
 * The page_param of the student detail page: which student, of which merchant, and who looks
 * (user_type "2").
 */
public class StudentDetailEntity {
    private String student_id;
    private String merchant_id;
    private String user_type;

    public StudentDetailEntity(String student_id, String merchant_id, String user_type) {
        this.student_id = student_id;
        this.merchant_id = merchant_id;
        this.user_type = user_type;
    }
}
