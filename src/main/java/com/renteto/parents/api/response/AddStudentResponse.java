/*
 * Wraps the server's answer in result, whose only field is the student_id string.
 */
package com.renteto.parents.api.response;

public class AddStudentResponse extends BaseResponse {

    /**
     * result : {"student_id":""}
     */

    public ResultBean result;

    public static class ResultBean {
        public String student_id;
    }
}
