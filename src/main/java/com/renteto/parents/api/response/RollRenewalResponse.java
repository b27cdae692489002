package com.renteto.parents.api.response;

import java.util.List;

public class RollRenewalResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"goods_id":"","goods_name":"","course_name":"","course_order_id":"","class_time":"","current_time":"","campus_address":"","start_end_time":"","total_amount":""}]}
     */

    public ResultBean result;

    /**
     * One page of rolling courses the student can renew. total is an int.
     */
    public static class ResultBean {
        public int total;
        public List<Renewal> data;

        public static class Renewal {
            /**
             * goods_id :
             * goods_name :
             * course_name :
             * course_order_id : 续费的课程订单
             * class_time : 上课时间
             * current_time :
             * campus_address :
             * start_end_time : 起止日期
             * total_amount : 续费金额
             */

            public String goods_id;
            public String goods_name;
            public String course_name;
            public String course_order_id;
            public String class_time;
            public String current_time;
            public String campus_address;
            public String start_end_time;
            public String total_amount;
        }
    }
}
