/*
 * Parses result.data, the list of featured teachers, each with name, photo, sex, seniority, tag
 * list, campus and subject.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ExcellentTeacherResponse extends BaseResponse {

    /**
     * result : {"data":[{"id":"","realname":"","photo":"","sex":"1","seniority":"","label":[""],"campus_name":"","subject_name":""}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<ExcellentTeacher> data;

        /**
         * One featured teacher. sex "1" is male and "2" female; label holds the teacher's tags.
         */
        public static class ExcellentTeacher {
            public String id;
            public String realname;
            public String photo;
            public String sex;
            public String seniority;
            /**
             * A JSON array of strings; Gson leaves it null when the answer omits it.
             */
            public List<String> label;
            public String campus_name;
            public String subject_name;
        }
    }
}
