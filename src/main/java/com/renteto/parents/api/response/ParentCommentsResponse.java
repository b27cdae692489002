package com.renteto.parents.api.response;

import java.util.List;

public class ParentCommentsResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"id":"","goods_name":"","teacher_name":"","teacher_photo":"","campus_name":"","student_name":"","lesson_info":"","parent_photo":"","modified":"","curriculum_evaluation":"","mean_score":"","class_effect_score":"","service_attitude_score":"","teaching_environment_score":"","is_anonymous":"","is_edit":""}]}
     */

    public Result result;

    /**
     * One page of the parent's lesson comments. total is an int.
     */
    public static class Result {
        public int total;
        public List<ParentComment> data;

        /**
         * Every field is a String, the scores included; mean_score holds a whole number of stars.
         */
        public static class ParentComment {
            /**
             * id : 评价ID
             * curriculum_evaluation : 评价内容
             * mean_score : 平均分
             * class_effect_score : 上课效果
             * service_attitude_score : 服务态度
             * teaching_environment_score : 教学环境
             * is_anonymous : 1匿名
             * is_edit : 1可修改
             */

            public String id;
            public String goods_name;
            public String teacher_name;
            public String teacher_photo;
            public String campus_name;
            public String student_name;
            public String lesson_info;
            public String parent_photo;
            public String modified;
            public String curriculum_evaluation;
            public String mean_score;
            public String class_effect_score;
            public String service_attitude_score;
            public String teaching_environment_score;
            public String is_anonymous;
            public String is_edit;
        }
    }
}
