package com.renteto.parents.api.response;

import java.util.List;

public class CampListResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"goods_id":"","theme":"","signup_end_time":"","signup_total":"","adaptive_population":"","signup_amount":"","cover_img_url":""}]}
     */

    public ResultBean result;

    /**
     * One page of study camps. total counts all of them, data holds this page.
     */
    public static class ResultBean {

        public int total;
        public List<DataBean> data;

        public static class DataBean {
            public String goods_id;
            public String theme;
            public String signup_end_time;
            public String signup_total;
            public String adaptive_population;
            public String signup_amount;
            public String cover_img_url;
        }
    }
}
