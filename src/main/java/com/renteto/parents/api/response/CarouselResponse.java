package com.renteto.parents.api.response;

import java.util.List;

public class CarouselResponse extends BaseResponse {

    /**
     * result : {"data":[{"path":""}]}
     */

    public Result result;

    public static class Result {

        public List<Carousel> data;

        /**
         * One home page banner; path is the image to show.
         */
        public static class Carousel {
            public String path;
        }
    }
}
