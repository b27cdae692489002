package com.renteto.parents.api.response;

import java.util.List;

public class HomePageImgResponse extends BaseResponse {

    /**
     * result : {"slogan":[""],"banner":[{"img":"","title":"","link":""}]}
     */

    public ResultBean result;

    /**
     * The home page pictures: slogan holds the slogan image addresses, banner the carousel.
     */
    public static class ResultBean {

        public List<String> slogan;
        public List<BannerBean> banner;

        /**
         * One carousel picture; a tap opens link (titled title) when it is set.
         */
        public static class BannerBean {
            public String img;
            public String title;
            public String link;
        }
    }
}
