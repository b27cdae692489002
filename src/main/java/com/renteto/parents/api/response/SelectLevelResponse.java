package com.renteto.parents.api.response;

import java.util.List;

public class SelectLevelResponse extends BaseResponse {

    /**
     * result : {"data":[{"id":"","name":""}]}
     */

    public ResultBean result;

    /**
     * The art exam levels a parent can choose from.
     */
    public static class ResultBean {
        public List<Level> data;

        public static class Level {
            public String id;
            public String name;
        }
    }
}
