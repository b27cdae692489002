package com.renteto.parents.api.response;

import java.util.List;

public class CourseSituationResponse extends BaseResponse {

    /**
     * result : {"data":[{"open_date":"","lesson_num":"","date_time":"","teacher_name":"","classroom_name":"","is_invalid":0,"status":1}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<CourseSituation> data;

        /**
         * One lesson of the course. is_invalid 1 marks a make-up lesson that no longer counts.
         * status: 1 not taken, 2 present, 3 absent, 4 left the class, 5 changed class,
         * 6 refund in progress, 7 on leave, 8 suspended, 9 rescheduled.
         */
        public static class CourseSituation {
            public String open_date;
            public String lesson_num;
            public String date_time;
            public String teacher_name;
            public String classroom_name;
            public int is_invalid;
            public int status;
        }
    }
}
