package com.renteto.parents.api.response;

public class GetMessageNumResponse extends BaseResponse {

    /**
     * result : {"message_total_unread_number":0,"today_course":0}
     */

    public ResultBean result;

    /**
     * The parent's unread message count and the number of the child's lessons today.
     */
    public static class ResultBean {
        public int message_total_unread_number;
        public int today_course;
    }
}
