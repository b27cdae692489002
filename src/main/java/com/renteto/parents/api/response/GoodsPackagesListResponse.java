package com.renteto.parents.api.response;

import java.util.List;

public class GoodsPackagesListResponse extends BaseResponse {

    /**
     * result : {"total":"1","total_page":"1","shiopping_cart_num":0,"data":[{"package_id":"","package_name":"","start_date":"","end_date":"","payment_price":"","discount_money":"","is_buy":"1","is_shiopping_cart":"0","sub_goods":[{"goods_id":"","goods_name":"","goods_week":"","teacher_name":"","teacher_photo":"","campus_name":"","districtinfo":"","start_date":"","end_date":"","mall_price":"","package_price":"","retreat_rule":"1","is_transfer":"1","is_audition":"1","is_full_class":"0","saled":"","total":""}]}]}
     */

    public ResultBean result;

    /**
     * One page of course packages. total and total_page are strings; shiopping_cart_num (spelled
     * as the server spells it) is the number of goods in the parent's cart.
     */
    public static class ResultBean {

        public String total;
        public String total_page;
        public int shiopping_cart_num;
        public List<DataBean> data;

        /**
         * One package with its courses under sub_goods.
         */
        public static class DataBean {
            public String package_id;
            public String package_name;
            public String start_date;
            public String end_date;
            public String payment_price;
            public String discount_money;
            public String is_buy;
            public String is_shiopping_cart;
            public List<SubGoodsBean> sub_goods;

            /**
             * One course of a package. The screen also builds a head row (package name and dates)
             * and a foot row (package price and cart state) of this type around each package's
             * courses; itemType, not in the answer, tells the three apart: 1 head, 2 course,
             * 3 foot.
             */
            public static class SubGoodsBean {
                public int itemType;
                public String package_id;
                public String package_name;
                public String payment_price;
                public String discount_money;
                public String is_buy;
                public String is_shiopping_cart;
                public String goods_id;
                public String goods_name;
                public String goods_week;
                public String teacher_name;
                public String teacher_photo;
                public String campus_name;
                public String districtinfo;
                public String start_date;
                public String end_date;
                public String mall_price;
                public String package_price;
                public String retreat_rule;
                public String is_transfer;
                public String is_audition;
                public String is_full_class;
                public String saled;
                public String total;
            }
        }
    }
}
