package com.renteto.parents.api.response;

import java.util.List;

public class BenedictionListResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"title":"","content":"","img_url":"","modified":""}]}
     */

    public ResultBean result;

    /**
     * One page of benedictions. total counts all of them, data holds this page.
     */
    public static class ResultBean {

        public int total;
        public List<DataBean> data;

        public static class DataBean {
            public String title;
            public String content;
            public String img_url;
            public String modified;
        }
    }
}
