/*
 * Maps one page of orders for the quit-class screen: each order says whether it may be quit and
 * why not, and lists its sub orders with their courses, dates and paid amounts.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundListResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"order_id":"","order_type":"","order_type_name":"","is_quit_class":0,"reason":"","sub_order":[]}]}
     */

    public ResultBean result;

    /**
     * One page of orders the parent may quit. total is an int.
     */
    public static class ResultBean {
        /**
         * total is an int, so a missing key yields 0 rather than null.
         */
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            /**
             * order_id :
             * order_type : 1、2 为套餐
             * order_type_name : 套餐名称
             * is_quit_class : 1可退班
             * reason : 不能退班的说明
             * sub_order :
             */

            public String order_id;
            public String order_type;
            public String order_type_name;
            public int is_quit_class;
            public String reason;
            public List<SubOrderBean> sub_order;

            /**
             * Each sub order repeats order_type, so a line carries it without looking up its
             * parent order.
             */
            public static class SubOrderBean {
                public String sub_order_id;
                public String goods_name;
                public String open_date;
                public String end_date;
                public String student_name;
                public String real_amount;
                public String teacher_name;
                public String teacher_photo;
                public String order_type;
            }
        }
    }
}
