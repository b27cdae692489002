package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

public class TimeTableResponse extends BaseResponse {

    /**
     * result : {"data":[{"goods_id":"","goods_name":"","name":"","avatar":"","teacher_name":"","start_time":"","end_time":"","campus_name":"","classroom_name":"","address":""}]}
     */

    public ResultBean result;

    /**
     * The lessons of the children on one date.
     */
    public static class ResultBean {
        public List<TimeTableCourse> data;

        /**
         * One lesson. Serializable, because the timetable keeps its lessons per date in a
         * fragment's arguments.
         */
        public static class TimeTableCourse implements Serializable {
            /**
             * goods_id :
             * goods_name : 课程名称
             * name : 孩子名字
             * avatar : 孩子头像
             * teacher_name : 主讲老师
             * start_time :
             * end_time :
             * campus_name :
             * classroom_name : 教室
             * address :
             */

            public String goods_id;
            public String goods_name;
            public String name;
            public String avatar;
            public String teacher_name;
            public String start_time;
            public String end_time;
            public String campus_name;
            public String classroom_name;
            public String address;
        }
    }
}
