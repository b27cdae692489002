package com.renteto.parents.api.response;

import java.util.List;

public class MyArtCourseResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"date":"","is_receive":0,"surplus_class_hour":"","turn_class_hour":"","enrolment_class_hour":"","consume_class_hour":"","class_list":[]}]}
     */

    public ResultBean result;

    /**
     * One page of the student's art course packages. total is an int.
     */
    public static class ResultBean {
        public int total;
        public List<ArtCourseBean> data;

        /**
         * A course package: its class hours and the courses it holds.
         */
        public static class ArtCourseBean {
            /**
             * date : 购买日期
             * is_receive : 是否领取礼品 1已领取
             * surplus_class_hour : 剩余课时
             * turn_class_hour : 转课课时
             * enrolment_class_hour : 在读课时
             * consume_class_hour : 已消耗课时
             * class_list : 课程
             */

            public String date;
            public int is_receive;
            public String surplus_class_hour;
            public String turn_class_hour;
            public String enrolment_class_hour;
            public String consume_class_hour;
            public List<ArtCourse> class_list;

            public static class ArtCourse {
                /**
                 * goods_name :
                 * date_time :
                 * teacher_name :
                 * address :
                 * use_class_hour :
                 * order_status : 1转出课 2转入课
                 * class_status : 3停课 4结课
                 * sub_order_id :
                 * goods_id :
                 */

                public String goods_name;
                public String date_time;
                public String teacher_name;
                public String address;
                public String use_class_hour;
                public List<String> order_status;
                public List<String> class_status;
                public String sub_order_id;
                public String goods_id;
            }
        }
    }
}
