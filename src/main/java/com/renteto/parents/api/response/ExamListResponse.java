/*
 * Parses a paged exam list; each Exam carries its name, institution, required and offered levels,
 * speciality, exam and signup time windows and fee, all as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ExamListResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"goods_id":"","exam_name":"","exam_institution":"","demand_exam_level_name":"","exam_start_time":"","exam_end_time":"","organizers":"","signup_start_time":"","signup_end_time":"","exam_speciality_name":"","exam_level_name":"","signup_amount":""}]}
     */

    public ResultBean result;

    /**
     * One page of art exams. total counts all of them, data holds this page.
     */
    public static class ResultBean {

        /**
         * An int, so Gson leaves it 0 when the answer has no total.
         */
        public int total;
        public List<Exam> data;

        public static class Exam {
            public String goods_id;
            public String exam_name;
            public String exam_institution;
            public String demand_exam_level_name;
            /**
             * Start and end times stay strings as sent; nothing here parses them or checks their
             * order.
             */
            public String exam_start_time;
            public String exam_end_time;
            public String organizers;
            public String signup_start_time;
            public String signup_end_time;
            public String exam_speciality_name;
            public String exam_level_name;
            /**
             * The signup fee stays a string, so any sum must parse it first.
             */
            public String signup_amount;
        }
    }
}
