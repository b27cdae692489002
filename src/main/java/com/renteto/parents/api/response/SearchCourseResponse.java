package com.renteto.parents.api.response;

import java.util.List;

public class SearchCourseResponse extends BaseResponse {

    /**
     * result : {"data":[{"type":1,"class_list":[{"goods_id":"","goods_type":"","goods_name":"","address":"","teacher_name":"","teacher_photo":"","date_time":"","money":"","total_lesson":"","reportable_number":""}]}]}
     */

    public ResultBean result;

    /**
     * Search results grouped by course kind.
     */
    public static class ResultBean {
        public List<CourseList> data;

        /**
         * One group. type is an int: 1 常年课程, 2 短期课程.
         */
        public static class CourseList {
            public int type;
            public List<Course> class_list;

            public static class Course {
                /**
                 * goods_id :
                 * goods_type :
                 * goods_name :
                 * address : 上课地点
                 * teacher_name : 为空时显示待定
                 * teacher_photo :
                 * date_time : 上课时间
                 * money : 价格
                 * total_lesson : 总课时
                 * reportable_number : 剩余名额
                 */

                public String goods_id;
                public String goods_type;
                public String goods_name;
                public String address;
                public String teacher_name;
                public String teacher_photo;
                public String date_time;
                public String money;
                public String total_lesson;
                public String reportable_number;
            }
        }
    }
}
