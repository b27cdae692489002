/*
 * Response describing one class order: goods, course and teacher names and photos, start and end
 * dates, purchased, used, overdue and pending hour counts, a status and per-lesson entries. It is
 * made of plain public fields with no logic or parcelling.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ClassOrderInfoResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String id;
        public String goods_name;
        public String course_attribute_name;
        public String teacher_name;
        public String teacher_photo;
        public String course_name;
        public String open_date;
        public String end_date;
        public String member_hours;
        public String used_hours;
        public String overdue_hours;
        public String wait_supplement_hours;
        public String headmaster_teacher_name;
        public String headmaster_teacher_photo;
        public String status;
        public String status_name;
        public String created;
        public List<LessionInfoBean> lession_info;

        public static class LessionInfoBean {

            public String lesson_num;
            public String start_class_time;
            /**
             * In each lesson entry, status and makeup_status are ints, while the order's own
             * status above is a String.
             */
            public int status;
            public String open_date;
            public String status_name;
            public int makeup_status;
            public String makeup_status_name;
        }
    }
}
