package com.renteto.parents.api.response;

public class FullTimeOrderDetailsResponse extends BaseResponse {

    /**
     * result : {"order_id":"","status":1,"cancel_type":"1","modified":"","course_name":"","photo":"","buy_class_hour":"","real_amount":"","trade_no":"","created":"","payment_method":"","campus_name":"","student_name":""}
     */

    public FullTimeOrderDetail result;

    /**
     * One full-time course order. status: 1 and 5 paid, 2 awaiting payment, 3 and 6 closed,
     * 4 cancelled (cancel_type "1" by the parent, otherwise timed out, at modified).
     */
    public static class FullTimeOrderDetail {
        public String order_id;
        public int status;
        public String cancel_type;
        public String modified;
        public String course_name;
        public String photo;
        public String buy_class_hour;
        public String real_amount;
        public String trade_no;
        public String created;
        public String payment_method;
        public String campus_name;
        public String student_name;
    }
}
