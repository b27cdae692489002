package com.renteto.parents.api.response;

import java.util.List;

public class AttendanceDetailsResponse extends BaseResponse {

    /**
     * result : {"data":[{"open_date":"","title":"","class_time":"","teacher_name":"","classroom_name":"","status":1}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        /**
         * One lesson's attendance. status is a number: 1 not taken, 2 present, 3 absent,
         * 4 left the class, 5 changed class, 6 refund in progress.
         */
        public static class DataBean {
            public String open_date;
            public String title;
            public String class_time;
            public String teacher_name;
            public String classroom_name;
            public int status;
        }
    }
}
