package com.renteto.parents.api.response;

import java.util.List;

public class GoodsCommentsResponse extends BaseResponse {

    /**
     * result : {"total":"1","good_comment":"","middle_comment":"","bad":"","comment_parent_num":"","comment_score_sum":"","class_effect_score":"","service_attitude_score":"","teaching_environment_score":"","data":[{"avatar":"","phone":"","employees_name":"","goods_name":"","modified":"","comment_score":"5","curriculum_evaluation":""}]}
     */

    public Result result;

    /**
     * One page of parents' comments with the counters over all of them. The counters and scores
     * are strings; total "0" means no comments.
     */
    public static class Result {

        public String total;
        public String good_comment;
        public String middle_comment;
        public String bad;
        public String comment_parent_num;
        public String comment_score_sum;
        public String class_effect_score;
        public String service_attitude_score;
        public String teaching_environment_score;
        public List<GoodsComment> data;

        /**
         * One comment. comment_score is a number as text; modified is "date time".
         */
        public static class GoodsComment {
            public String avatar;
            public String phone;
            public String employees_name;
            public String goods_name;
            public String modified;
            public String comment_score;
            public String curriculum_evaluation;
        }
    }
}
