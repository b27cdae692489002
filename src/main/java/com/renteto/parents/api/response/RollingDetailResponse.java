package com.renteto.parents.api.response;

import java.util.List;

public class RollingDetailResponse extends BaseResponse {

    /**
     * result : {"course_id":"","course_name":"","course_imgs":"","unit_price":"","lessons":[""]}
     */

    public RollingDetail result;

    /**
     * A rolling course. unit_price is a decimal held as text; lessons are the class-hour packages
     * on offer, each a whole number held as text.
     */
    public static class RollingDetail {
        public String course_id;
        public String course_name;
        public String course_imgs;
        public String unit_price;
        public List<String> lessons;
    }
}
