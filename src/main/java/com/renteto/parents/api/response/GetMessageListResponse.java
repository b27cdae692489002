package com.renteto.parents.api.response;

import java.util.List;

public class GetMessageListResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"id":"","push_type":"1","push_type_status":"","push_title":"","push_content":"","created":"2017-01-01 08:00:00","is_read":"0","studnet_photo":"","goods_id":"","goods_name":"","student_id":"","service_number":""}]}
     */

    public Result result;

    /**
     * One page of pushed messages. total counts all of them, data holds this page.
     */
    public static class Result {

        public int total;
        public List<PushCourse> data;

        /**
         * One pushed message. push_type: 1 timetable, 2 attendance, 3 lesson comment, 4 refund,
         * 6 homework (push_type_status "2" for a checked one). is_read "1" means read. created is
         * "yyyy-MM-dd HH:mm:ss". studnet_photo is spelled as the server spells it.
         */
        public static class PushCourse {
            public String id;
            public String push_type;
            public String push_type_status;
            public String push_title;
            public String push_content;
            public String created;
            public String is_read;
            public String studnet_photo;
            public String goods_id;
            public String goods_name;
            public String student_id;
            public String service_number;
        }
    }
}
