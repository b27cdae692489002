package com.renteto.parents.api.response;

import java.util.List;

public class FirstLevelResponse extends BaseResponse {

    /**
     * result : {"data":[{"id":"","name":""}]}
     */

    public ResultBean result;

    /**
     * The art exam professions a parent can choose from.
     */
    public static class ResultBean {

        public List<Profession> data;

        public static class Profession {
            public String id;
            public String name;
        }
    }
}
