package com.renteto.parents.x.im.entity;

/**
 * The page_param of a teacher's home page: the teacher and the merchant.
 */
public class TeacherDetailEntity {
    private String user_id;
    private String merchant_id;

    public TeacherDetailEntity(String user_id, String merchant_id) {
        this.user_id = user_id;
        this.merchant_id = merchant_id;
    }
}
