package com.renteto.parents.api.response;

import java.util.List;

public class LeaveCourseResponse extends BaseResponse {

    /**
     * result : {"data":[{"goods_id":"","goods_name":""}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<LeaveCourse> data;

        /**
         * A course of the child that leave can be asked for.
         */
        public static class LeaveCourse {
            public String goods_id;
            public String goods_name;
        }
    }
}
