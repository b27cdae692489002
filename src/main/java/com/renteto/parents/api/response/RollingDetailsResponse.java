package com.renteto.parents.api.response;

public class RollingDetailsResponse extends BaseResponse {

    /**
     * result : {"order_id":"","status":0,"cancel_type":"","modified":"","course_name":"","photo":"","unit_price":"","buy_class_hour":"","real_amount":"","trade_no":"","created":"","payment_method":"","campus_name":"","student_name":""}
     */

    public RollingDetails result;

    /**
     * A rolling course order. status is an int: 1 and 5 交易成功, 2 待付款, 3 and 6 交易关闭,
     * 4 已取消 (cancel_type "1" by the parent, otherwise on timeout).
     */
    public static class RollingDetails {
        public String order_id;
        public int status;
        public String cancel_type;
        public String modified;
        public String course_name;
        public String photo;
        public String unit_price;
        public String buy_class_hour;
        public String real_amount;
        public String trade_no;
        public String created;
        public String payment_method;
        public String campus_name;
        public String student_name;
    }
}
