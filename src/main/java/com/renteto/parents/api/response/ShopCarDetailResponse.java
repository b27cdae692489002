package com.renteto.parents.api.response;

import java.util.List;

public class ShopCarDetailResponse extends BaseResponse {

    /**
     * result : [{"campus_id":"","campus_name":"","campus_sub_goods":[{"type":"","id":"","sub_goods":[]}]}]
     */

    public List<ResultBean> result;

    /**
     * A privilege tag shown on a cart row: its text and background colour.
     */
    public static class Privilege {
        public String name;
        public String bkg_color;
    }

    /**
     * The cart lines of one campus.
     */
    public static class ResultBean {
        public String campus_id;
        public String campus_name;
        public List<SubGoodsMerchantBean> campus_sub_goods;

        /**
         * A group of cart lines. type: 1 套餐, 2 优惠计划, 3 and 4 单个课程. A package (type 1)
         * carries its id and prices here, and the cart copies them onto each of its lines.
         */
        public static class SubGoodsMerchantBean {
            public String type;
            public String id;
            public String discount_plans_id;
            public String discount_plans_name;
            public String original_price;
            public String package_price;
            public String books_money_sum;
            public String discount_money;
            public String package_id;
            public String is_overdue;
            public String payment_price;
            public String package_name;
            public List<SubGoodsBean> sub_goods;

            /**
             * One cart line. is_overdue "1" marks an expired course; amounts are decimals held as
             * text. isHead, isChecked and isEditing are local states of the cart screen.
             */
            public static class SubGoodsBean {
                public String id;
                public String goods_id;
                public String goods_name;
                public String type;
                public String teacher_name;
                public String teacher_photo;
                public String start_date;
                public String end_date;
                public String goods_week;
                public String address;
                public String districtinfo;
                public String saled;
                public String total;
                public String cost;
                public String mall_cost;
                public String mall_price;
                public String books_sum;
                public String is_overdue;
                public String is_status;
                public String is_full_class;
                public String is_transfer;
                public String is_audition;
                public String retreat_rule;
                public List<Privilege> privileges;
                public Privilege privilege_price_tag;

                public String discount_plans_id;
                public String discount_plans_name;
                public String original_price;
                public String package_price;
                public String books_money_sum;
                public String discount_money;
                public String package_id;
                public String payment_price;
                public String package_name;

                public boolean isHead;
                public boolean isChecked;
                public boolean isEditing;
            }
        }
    }
}
