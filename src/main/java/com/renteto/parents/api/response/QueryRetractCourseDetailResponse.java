package com.renteto.parents.api.response;

public class QueryRetractCourseDetailResponse extends BaseResponse {

    public Result result;

    /**
     * The courses of an order that can still be refunded. The order screens only show
     * RetractDetail rows handed to them, so the list and total of this answer are not mapped.
     */
    public static class Result {

        /**
         * One refundable course: its name, the class hours left and the amount it returns.
         */
        public static class RetractDetail {
            public String goods_name;
            public String finish_lesson;
            public String goods_total_amount;
        }
    }
}
