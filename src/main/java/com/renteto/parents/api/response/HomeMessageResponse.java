package com.renteto.parents.api.response;

import java.util.List;

public class HomeMessageResponse extends BaseResponse {

    /**
     * result : [{"title":"","push_alert":"","goods_id":"","goods_name":"","student_id":""}]
     */

    public List<ResultBean> result;

    /**
     * One attendance notice of the home page flipper; a tap opens the course's attendance.
     */
    public static class ResultBean {
        public String title;
        public String push_alert;
        public String goods_id;
        public String goods_name;
        public String student_id;
    }
}
