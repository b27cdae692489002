/*
 * Maps the live-course answer: a Result holding a list of Data rows, each a flat set of text
 * fields naming the course, its teacher and schedule, and the room to join. Every field is private
 * and exposed only through a getter, with no setters or constructors, so callers can read a
 * decoded row but never change it.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OnLineLiveStreamResponse extends BaseResponse {

    /**
     * result : {"data":[{"goods_id":"","goods_name":"","student_id":"","teacher_name":"","teacher_photo":"","week":"","time":"","open_data_section":"","live_status":"","servername":"","usertype":"","serial":"","username":"","domain":"","userpassword":""}]}
     */

    private Result result;

    /**
     * Returns null when the answer carries no result object, so callers must check it before
     * calling getData.
     */
    public Result getResult() {
        return result;
    }

    /**
     * One page of live courses. Callers read it through getters only.
     */
    public static class Result {
        private List<Data> data;

        /**
         * The list itself is returned, not a copy, so changes made through it reach this object;
         * it is null if the data key is missing.
         */
        public List<Data> getData() {
            return data;
        }

        /**
         * A live course with the room fields needed to join it. live_status is "1" when the
         * lesson has started and "2" when it has not.
         */
        public static class Data {
            /**
             * Ids are held as text even when they carry digits, so compare them with equals rather
             * than ==.
             */
            private String goods_id;
            private String goods_name;
            private String student_id;
            private String teacher_name;
            private String teacher_photo;
            private String week;
            private String time;
            private String open_data_section;
            /**
             * Held as text, so checks against its states must compare strings such as "1", not
             * ints.
             */
            private String live_status;
            /**
             * servername through userpassword are the join fields for the room; each is kept as
             * received and is null if its key is missing.
             */
            private String servername;
            private String usertype;
            private String serial;
            private String username;
            private String domain;
            private String userpassword;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getStudent_id() {
                return student_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_photo() {
                return teacher_photo;
            }

            public String getWeek() {
                return week;
            }

            public String getTime() {
                return time;
            }

            public String getOpen_data_section() {
                return open_data_section;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getServername() {
                return servername;
            }

            public String getUsertype() {
                return usertype;
            }

            public String getSerial() {
                return serial;
            }

            public String getUsername() {
                return username;
            }

            public String getDomain() {
                return domain;
            }

            public String getUserpassword() {
                return userpassword;
            }
        }
    }
}
