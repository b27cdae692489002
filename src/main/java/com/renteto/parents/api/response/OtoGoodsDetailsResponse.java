package com.renteto.parents.api.response;

import java.util.List;

public class OtoGoodsDetailsResponse extends BaseResponse {

    /**
     * result : {"oto_id":"","oto_name":"","oto_photo":"","lable":[""],"price_system":[{"oto_teaching_mode":"","is_minimum":"","price_system_sub":[{"id":"","start_class_hour":"","end_class_hour":"","unit_price":"","student_num":"","is_minimum":""}]}]}
     */

    public Result result;

    /**
     * A one-to-one course: its tags and, per teaching mode, the price tiers by class hours.
     */
    public static class Result {
        public String oto_id;
        public String oto_name;
        public String oto_photo;
        public List<String> lable;
        public List<PriceSystem> price_system;

        /**
         * One teaching mode. is_minimum "1" marks the mode preselected on the page.
         */
        public static class PriceSystem {
            public String oto_teaching_mode;
            public String is_minimum;
            public List<PriceSystemSub> price_system_sub;

            /**
             * One price tier. start_class_hour and end_class_hour are whole numbers held as text;
             * the tier covers both ends. is_minimum "1" marks the tier preselected.
             */
            public static class PriceSystemSub {
                public String id;
                public String start_class_hour;
                public String end_class_hour;
                public String unit_price;
                public String student_num;
                public String is_minimum;
            }
        }
    }
}
