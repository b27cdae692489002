/*
 * Holds the answer listing finished live courses: result wraps a Result, whose data list holds one
 * Data per course. Every field is private and has a getter but no setter, so callers read the
 * chain getResult().getData() and then each Data's strings without changing them.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class FinishLiveStreamResponse extends BaseResponse {

    /**
     * result : {"data":[{"goods_id":"","goods_name":"","student_id":"","teacher_name":"","teacher_photo":"","week":"","time":"","open_data_section":"","live_status":"3","quit_time":""}]}
     */

    private Result result;

    /**
     * Returns the field as it is held; it stays null until something sets it, since it has no
     * initializer.
     */
    public Result getResult() {
        return result;
    }

    /**
     * One page of finished live courses. Callers read it through getters only.
     */
    public static class Result {
        /**
         * Left null rather than an empty list when unset, so loop over it only after a null check.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        /**
         * A finished live course. live_status is "3" when it ended and "4" when it was refunded;
         * quit_time is the refund time.
         */
        public static class Data {
            private String goods_id;
            private String goods_name;
            private String student_id;
            private String teacher_name;
            private String teacher_photo;
            private String week;
            private String time;
            private String open_data_section;
            /**
             * Held as text, so compare it with "3" or "4" as strings, not as numbers.
             */
            private String live_status;
            private String quit_time;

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

            public String getQuit_time() {
                return quit_time;
            }
        }
    }
}
