/*
 * Response for a paged list of course orders. Each entry gives the course, its validity period,
 * bought, used, overdue, pending and remaining hours, a status, and the class orders under it, all
 * as plain public fields with no logic.
 */
package com.renteto.parents.api.response;

import java.util.ArrayList;
import java.util.List;

public class CourseOrderListResponse extends BaseResponse{
    public ResultBean result;

    public static class ResultBean {

        public String total;
        public String total_page;
        /**
         * The list is declared as ArrayList rather than List, so any code assigning it must supply
         * an ArrayList.
         */
        public ArrayList<DataBean> data;

        public static class DataBean {

            public String id;
            public String course_name;
            public String course_attribute_name;
            public String valid_start_time;
            public String valid_end_time;
            public String buy_class_hour;
            public String used_hours;
            public String overdue_hours;
            public String wait_supplement_hours;
            public String surplus_hours;
            /**
             * The course order's status is an int, while each class order's status below is a
             * String.
             */
            public int status;
            public String status_name;
            public List<ClassOrdersBean> class_orders;

            public static class ClassOrdersBean {

                public String id;
                public String goods_name;
                public String course_attribute_name;
                public String teacher_name;
                public String teacher_photo;
                public String headmaster_teacher_name;
                public String headmaster_teacher_photo;
                public String open_date;
                public String end_date;
                public String member_hours;
                public String used_hours;
                public String overdue_hours;
                public String wait_supplement_hours;
                public String status;
                public String status_name;
            }
        }
    }
}
