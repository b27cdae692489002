package com.renteto.parents.api.response;

public class DissolveGroupResponse extends BaseResponse {

    /**
     * result : {"code":"200"}
     */

    public ResultBean result;

    /**
     * code "200" means the group was dissolved.
     */
    public static class ResultBean {
        public String code;
    }
}
