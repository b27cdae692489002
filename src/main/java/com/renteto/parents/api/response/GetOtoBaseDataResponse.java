package com.renteto.parents.api.response;

import java.util.List;

public class GetOtoBaseDataResponse extends BaseResponse {

    /**
     * result : {"grade":[{"id":"","pid":"","grade_name":"","sub":[{"id":"","pid":"","grade_name":""}]}],"oto_teaching_mode":[""]}
     */

    public Result result;

    /**
     * The filters of the one-to-one and course searches: the grade tree and the teaching modes.
     */
    public static class Result {

        public List<Grade> grade;
        public List<String> oto_teaching_mode;

        /**
         * A grade; a top grade holds its sub grades under sub, and a sub grade names its parent
         * in pid.
         */
        public static class Grade {
            public String id;
            public String pid;
            public String grade_name;
            public List<Grade> sub;
        }
    }
}
