/*
 * Maps the details of a one-to-one course order: its status, timestamps, trade number and payment
 * type, then each bought course with its unit price, class hours, amount paid, campus and student.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OtoOrderDetailsResponse extends BaseResponse {

    /**
     * result : {"order":{"status":0,"cancel_type":"","modified":"","trade_no":"","created":"","pay_type":"","commodity":[{"courses_id":"","name":"","photo":"","unit_price":"","student_num":"","buy_class_hour":"","real_amount":"","campus_name":"","student_name":""}]}}
     */

    public ResultBean result;

    public static class ResultBean {
        public DataBean order;

        /**
         * A one-to-one order. status is an int: 1 and 5 交易成功, 2 待付款, 3 and 6 交易关闭,
         * 4 已取消 (cancel_type "1" by the parent, otherwise on timeout).
         */
        public static class DataBean {
            /**
             * A missing status key leaves 0, which is none of the listed states.
             */
            public int status;
            public String cancel_type;
            public String modified;
            public String trade_no;
            public String created;
            public String pay_type;
            public List<SubGoodsBean> commodity;

            /**
             * Amounts and counts here are text, so unit_price, buy_class_hour and real_amount must
             * be parsed before any arithmetic.
             */
            public static class SubGoodsBean {
                public String courses_id;
                public String name;
                public String photo;
                public String unit_price;
                public String student_num;
                public String buy_class_hour;
                public String real_amount;
                public String campus_name;
                public String student_name;
            }
        }
    }
}
