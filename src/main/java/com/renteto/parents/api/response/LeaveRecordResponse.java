package com.renteto.parents.api.response;

import java.util.List;

public class LeaveRecordResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"leave_time":"","goods_name":"","class_time":"","campus_address":"","teacher_name":"","reason":"","start_class_time":"","end_class_time":"","lesson_list":[{"open_date":"","lesson_num":"","status":1}]}]}
     */

    public ResultBean result;

    /**
     * One page of leave requests. total counts all of them, data holds this page.
     */
    public static class ResultBean {

        public int total;
        public List<LeaveRecord> data;

        public static class LeaveRecord {
            public String leave_time;
            public String goods_name;
            public String class_time;
            public String campus_address;
            public String teacher_name;
            public String teacher_photo;
            public String reason;
            public String start_class_time;
            public String end_class_time;
            public List<LeaveClass> lesson_list;

            /**
             * One lesson the leave covers. status: 1 not made up, 2 made up, 3 expired.
             */
            public static class LeaveClass {
                public String open_date;
                public String lesson_num;
                public int status;
            }
        }
    }
}
