package com.renteto.parents.api.response;

import java.util.List;

public class SubOrderListResponse extends BaseResponse {

    /**
     * result : {"order_original_price":"","order_books_price":"","order_discount_price":"","order_actual_price":"","data":[{"type":"","id":"","package_id":"","package_name":"","discount_plans_name":"","payment_price":"","discount_money":"","sub_goods":[]}],"repeat_course":[""],"overdue_goods":[""],"max_number":""}
     */

    public ResultBean result;

    /**
     * The order about to be placed from the cart: its groups and totals (amounts are decimals held
     * as text). When the check fails, API_GOODS_429 fills repeat_course, API_GOODS_431
     * overdue_goods and API_GOODS_430 max_number.
     */
    public static class ResultBean {
        public String order_original_price;
        public String order_books_price;
        public String order_discount_price;
        public String order_actual_price;
        public List<DataBean> data;

        public List<String> repeat_course;//重复课程
        public List<String> overdue_goods;//逾期商品
        public String max_number;//人数上限

        /**
         * One group of the order. type: 1 套餐, 2 优惠计划, 3 单个课程.
         */
        public static class DataBean {
            public String type;
            public String id;
            public String package_id;
            public String package_name;
            public String discount_plans_name;
            public String payment_price;
            public String discount_money;
            public List<SubGoodsBean> sub_goods;

            /**
             * One course of the order. The order screen also uses it for its other rows, told
             * apart by itemType (1 孩子, 2 空白, 3 分组头, 4 课程, 5 分组合计, 6 订单合计), and fills
             * the child and total fields of those rows itself.
             */
            public static class SubGoodsBean {
                public int itemType;

                public String id;
                public String goods_id;
                public String goods_name;
                public String type;
                public String campus_id;
                public String campus_name;
                public String teacher_name;
                public String teacher_photo;
                public String goods_week;
                public String start_date;
                public String end_date;
                public String cost;
                public String pay_amount;
                public String discount_rule_type;//1满减 2折扣
                public String max_money;
                public String reduce_money;
                public String discount_num;

                public String package_name;
                public String discount_plans_name;
                public String payment_price;
                public String discount_money;

                public String child_id;
                public String child_name;
                public String avatar;
                public String is_default;
                public String sex;
                public String birthday;
                public String relation;
                public String is_new_old_student;

                public String order_original_price;
                public String order_books_price;
                public String order_discount_price;
                public String order_actual_price;
            }
        }
    }
}
