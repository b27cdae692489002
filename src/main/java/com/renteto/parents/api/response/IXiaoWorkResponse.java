package com.renteto.parents.api.response;

import java.util.List;

public class IXiaoWorkResponse extends BaseResponse {

    /**
     * result : {"data":[{"id":"","student_id":"","student_name":"","lesson":"","period":""}]}
     */

    public ResultBean result;

    /**
     * The children's newest homework. Each entry is the same homework that ChildWorkResponse
     * lists.
     */
    public static class ResultBean {

        public List<ChildWorkResponse.ResultBean.HomeWork> data;
    }
}
