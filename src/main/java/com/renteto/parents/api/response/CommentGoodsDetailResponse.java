package com.renteto.parents.api.response;

import java.util.List;

public class CommentGoodsDetailResponse extends BaseResponse {

    /**
     * result : {"order_id":"","goods_id":"","goods_name":"","teacher_id":"","teacher_name":"","teacher_photo":"","campus_id":"","campus_name":"","student_id":"","lessons":[{"lesson_id":"","lesson_num":"","open_date":""}]}
     */

    public Result result;

    /**
     * The course of one sub order that can be commented on, with its lessons.
     */
    public static class Result {

        public String order_id;
        public String goods_id;
        public String goods_name;
        public String teacher_id;
        public String teacher_name;
        public String teacher_photo;
        public String campus_id;
        public String campus_name;
        public String student_id;
        public List<LessonsBean> lessons;

        /**
         * One lesson: its id, its number in the course and its date.
         */
        public static class LessonsBean {
            public String lesson_id;
            public String lesson_num;
            public String open_date;
        }
    }
}
