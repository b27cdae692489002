package com.renteto.parents.api.response;

public class EditApplyRefundResponse extends BaseResponse {

    /**
     * result : {"status":"1"}
     */

    public ResultBean result;

    /**
     * status "1" means the refund application was withdrawn.
     */
    public static class ResultBean {
        public String status;
    }
}
