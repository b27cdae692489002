/*
 * Holds the recommended art courses as a list placed directly in result, with no data wrapper;
 * every Recommend field is a String, the price and counts included.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HopeRecommendResponse extends BaseResponse {

    /**
     * result : [{"goods_id":"","goods_type":"","goods_name":"","teacher_name":"","teacher_photo":"","address":"","date_time":"","money":"","total_lesson":"","reportable_number":""}]
     */

    public List<Recommend> result;

    /**
     * One recommended art course. reportable_number is the places still open.
     */
    public static class Recommend {
        public String goods_id;
        public String goods_type;
        public String goods_name;
        public String teacher_name;
        public String teacher_photo;
        public String address;
        public String date_time;
        public String money;
        public String total_lesson;
        /**
         * Held as text, so parse it before comparing it with a number.
         */
        public String reportable_number;
    }
}
