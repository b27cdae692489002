package com.renteto.parents.api.response;

import java.util.List;

public class StudentCourseResponse extends BaseResponse {

    /**
     * result : {"total":"","data":[{"order_id":"","sub_order_id":"","order_type":0,"goods_id":"","merchant_id":"","student_id":"","student_name":"","avatar":"","course_name":"","address":"","classroom_name":"","is_allow_comment":"","is_enforce":"","buy_lesson":"","finish_lesson":"","surplus_lesson":"","turn_out_lesson":"","end_class_time":"","next_lesson":{"open_date":"","week":"","class_time":""}}]}
     */

    public Result result;

    /**
     * One page of the child's courses. total is a String here; "0" means none.
     */
    public static class Result {
        public String total;
        public List<CourseDetail> data;

        /**
         * order_type is an int compared with Constants.OrderType (one-to-one, rolling class ...).
         * is_enforce: 1 正常开课, 2 已停课, 3 已结课. is_allow_comment "1" allows a comment.
         */
        public static class CourseDetail {
            public String order_id;
            public String sub_order_id;
            public int order_type;
            public String goods_id;
            public String merchant_id;
            public String student_id;
            public String student_name;
            public String avatar;
            public String course_name;
            public String address;
            public String classroom_name;
            public String is_allow_comment;
            public String is_enforce;
            public String buy_lesson;
            public String finish_lesson;
            public String surplus_lesson;
            public String turn_out_lesson;
            public String end_class_time;
            public NextLesson next_lesson;

            /**
             * The next lesson; an empty open_date means there is none. week is the day of week as
             * DatePairs reads it.
             */
            public static class NextLesson {
                public String open_date;
                public String week;
                public String class_time;
            }
        }
    }
}
