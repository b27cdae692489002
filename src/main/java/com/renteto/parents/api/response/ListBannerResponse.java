package com.renteto.parents.api.response;

import java.util.List;

public class ListBannerResponse extends BaseResponse {

    /**
     * result : {"data":[{"img":"","link":""}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        /**
         * A banner over a search list: its image and the page it links to.
         */
        public static class DataBean {
            public String img;
            public String link;
        }
    }
}
