package com.renteto.parents.api.response;

import java.util.List;

public class TeacherCommentsResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"teacher_name":"","teacher_photo":"","modified":"","class_evaluation":"","score":0.0,"score_title":"","comment_advantage":"","comment_shortcoming":"","student_name":"","student_phonto":"","goods_name":""}]}
     */

    public Result result;

    /**
     * One page of teachers' comments on the parent's children. total is an int.
     */
    public static class Result {
        public int total;
        public List<TeacherComment> data;

        /**
         * score is a float out of 5; score_title names the level it reaches.
         */
        public static class TeacherComment {
            /**
             * class_evaluation : 课堂评价
             * comment_advantage : 优点
             * comment_shortcoming : 待提高
             * student_phonto : 孩子头像
             */

            public String teacher_name;
            public String teacher_photo;
            public String modified;
            public String class_evaluation;
            public float score;
            public String score_title;
            public String comment_advantage;
            public String comment_shortcoming;
            public String student_name;
            public String student_phonto;
            public String goods_name;
        }
    }
}
