/*
 * Models the detail view of one order. It holds top-level amounts and status, the order record in
 * DataBean, the purchased goods in commodity, and the same goods grouped by campus with their
 * sub-orders in campus_order. There is no behaviour here, only public fields that match the server
 * keys listed in the comments. Amounts are strings throughout, while a few counters and codes such
 * as time_length, status and item_type are ints, so callers compare those as numbers and parse the
 * rest.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MyOrderDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        /**
         * trade_no :
         * created :
         * total_amount :
         * discount_amount :
         * real_amount :
         * time_length : 1
         * payment_method : 0=支付集合支付  1=招行一网通支付
         * books_amount : 0
         * status : 订单状态 => 1=未支付, 2=有效, 3=无效, 4=已退单,5 系统退单
         * sub_system_time : 0
         * modified :
         * all_total_amount:
         */

        public String trade_no;
        public String created;
        public String total_amount;
        public String discount_amount;
        public String real_amount;
        /**
         * Stored as an int, unlike the amount strings, so it can be used directly as a number.
         */
        public int time_length;
        public String payment_method;
        public String books_amount;
        /**
         * Stored as an int, so a code such as 4 can be switched on directly. The codes are listed
         * in the comment above.
         */
        public int status;
        public String sub_system_time;
        public String modified;
        /**
         * order_id :
         * system_time :
         * created :
         * total_amount :
         * discount_amount_sum :
         * real_amount :
         * consume_principal_amount :
         * modified :
         * time_length : 1
         * residual_amount :
         * pay_type :
         * pay_way :
         * trade_no :
         * cancel_type :
         * status : 1
         */

        public DataBean order;

        /**
         * signup_type : 1=全科,2=课程卡,3=评估课
         * is_online : 是否线上支付 1=不是 2=是  ==1取消按钮显示， ==2取消按钮不显示
         */
        public String signup_type;
        /**
         * Stored as a string, so compare it with "1" or "2" rather than with ints; the comment
         * above says which value shows the cancel button.
         */
        public String is_online;
        /**
         * type : 1=全科,2=课程卡,3=评估课
         * goods_type :
         * goods_id :
         * goods_name :
         * total_amount :
         * discount_amount :
         * real_amount :
         * address :
         * photo :
         * teacher_name :
         * week :
         * date_time :
         * student_num :
         * buy_class_hour :
         * unit_price :
         * date :
         * floor_price :
         * cancel_type :
         * match_name :
         * course_id :
         * courses_id :
         * student_name :
         * name :
         * teacher_id :
         * teacher_photo :
         * total_lesson :
         * campus_name :
         */

        public List<SubGoodsBean> commodity;

        /**
         * Goods grouped by campus, with each group holding its sub-orders. The commodity list
         * above holds goods without that grouping.
         */
        public List<CampusOrderBean> campus_order;

        /**
         * This order-level total also appears as a separate field on each SubOrderBean.
         */
        public String all_total_amount;

        /**
         * Nested order record. Its int status and time_length are separate fields from the
         * top-level ones with the same names.
         */
        public static class DataBean {
            public String order_id;
            public String system_time;
            public String created;
            public String total_amount;
            public String discount_amount_sum;
            public String real_amount;
            public String consume_principal_amount;
            public String modified;
            public int time_length;
            public String residual_amount;
            public String pay_type;
            public String pay_way;
            public String trade_no;
            public String cancel_type;
            public int status;
        }

        /**
         * Every field here is a string, including type, even though the comment above lists
         * numeric codes for it. Compare type with string literals.
         */
        public static class SubGoodsBean {
            public String goods_type;
            public String type;
            public String goods_id;
            public String goods_name;
            public String total_amount;
            public String discount_amount;
            public String real_amount;
            public String address;
            public String photo;
            public String teacher_name;
            public String week;
            public String date_time;
            public String student_num;
            public String buy_class_hour;
            public String unit_price;
            public String date;
            public String floor_price;
            public String cancel_type;
            public String match_name;
            public String course_id;
            public String course_name;
            public String courses_id;
            public String student_name;
            public String name;
            public String teacher_id;
            public String teacher_photo;

            public String total_lesson;
            public String campus_name;
        }

        /**
         * One campus's share of the order. campus_id and campus_name identify the group, and
         * sub_order holds its items. The long key list above describes SubOrderBean's fields, not
         * this class's.
         */
        public static class CampusOrderBean {
            /**
             * sub_order_id :
             * item_type : 1
             * goods_id :
             * service_number :
             * goods_name :
             * total_amount :
             * discount_amount :
             * real_amount :
             * student_name :
             * teacher_name :
             * lession_time :
             * status :
             * is_finished :
             * teacher_photo :
             * drawal :
             * campus_id :
             * campus_name :
             * books_price :
             * amount_info :
             * refund_amount :
             * all_total_amount :
             * refund_time :
             * is_click :
             * is_click_msg :
             */

            public String campus_id;
            public String campus_name;
            public List<SubOrderBean> sub_order;

            public static class SubOrderBean {
                public String sub_order_id;
                /**
                 * item_type and status are this class's only ints. Every other field, amounts
                 * included, is a string.
                 */
                public int item_type;
                public String goods_id;
                public String service_number;
                public String goods_name;
                public String total_amount;
                public String discount_amount;
                public String real_amount;
                public String student_name;
                public String teacher_name;
                public String lession_time;
                public int status;
                public String is_finished;
                public String teacher_photo;
                public String drawal;
                public String campus_id;
                public String campus_name;
                public String books_price;
                public String amount_info;
                public String refund_amount;
                public String all_total_amount;
                public String refund_time;
                public String is_click;
                public String is_click_msg;
            }
        }
    }
}
