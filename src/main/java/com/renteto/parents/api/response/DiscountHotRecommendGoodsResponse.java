package com.renteto.parents.api.response;

import java.util.List;

public class DiscountHotRecommendGoodsResponse extends BaseResponse {

    /**
     * result : {"discount_goods":[{"id":"","name":"","discountinfo":"","teacher_name":"","teacher_photo":"","mall_cost":""}],"hot_goods":[{"id":"","name":"","tag":"1","districtinfo":"","open_date":"","end_date":"","teacher_name":"","teacher_photo":"","mall_cost":""}]}
     */

    public ResultBean result;

    /**
     * The home page's discounted courses and its hot (recommended) courses.
     */
    public static class ResultBean {

        public List<DiscountGoodsBean> discount_goods;
        public List<HotGoodsBean> hot_goods;

        /**
         * A discounted course; discountinfo is the discount text shown on its card.
         */
        public static class DiscountGoodsBean {
            public String id;
            public String name;
            public String discountinfo;
            public String teacher_name;
            public String teacher_photo;
            public String mall_cost;
        }

        /**
         * A hot course. tag "1" to "4" picks its badge: discount, hot, recommended, new.
         */
        public static class HotGoodsBean {
            public String id;
            public String name;
            public String tag;
            public String districtinfo;
            public String open_date;
            public String end_date;
            public String teacher_name;
            public String teacher_photo;
            public String mall_cost;
        }
    }
}
