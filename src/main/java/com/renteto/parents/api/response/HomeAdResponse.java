package com.renteto.parents.api.response;

public class HomeAdResponse extends BaseResponse {

    /**
     * result : {"data":{"id":"","img":"","link":"","last_start_time":""}}
     */

    public ResultBean result;

    public static class ResultBean {

        public DataBean data;

        /**
         * The home page pop-up advert: its image, the page it links to, and the start time the
         * next request asks from.
         */
        public static class DataBean {
            public String id;
            public String img;
            public String link;
            public String last_start_time;
        }
    }
}
