package com.renteto.parents.api.response;

import java.util.List;

public class RollingCourseListResponse extends BaseResponse {

    /**
     * result : {"total":0,"data":[{"course_id":"","course_name":"","course_imgs":"","campus_name":"","nearest":"","unit_price":""}]}
     */

    public ResultBean result;

    /**
     * One page of rolling courses matching the search. total is an int.
     */
    public static class ResultBean {
        public int total;
        public List<RollingCourse> data;

        public static class RollingCourse {
            /**
             * course_id :
             * course_name :
             * course_imgs : 课程图片
             * campus_name :
             * nearest : 距离
             * unit_price : 单价
             */

            public String course_id;
            public String course_name;
            public String course_imgs;
            public String campus_name;
            public String nearest;
            public String unit_price;
        }
    }
}
