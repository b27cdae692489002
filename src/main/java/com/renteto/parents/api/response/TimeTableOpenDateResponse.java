package com.renteto.parents.api.response;

import java.util.List;

public class TimeTableOpenDateResponse extends BaseResponse {

    /**
     * result : {"data":["yyyy-MM-dd"]}
     */

    public ResultBean result;

    /**
     * The dates of a month on which the child has lessons, each as "yyyy-MM-dd".
     */
    public static class ResultBean {
        public List<String> data;
    }
}
