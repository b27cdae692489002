package com.renteto.parents.api.response;

public class AddOrderRefundResponse extends BaseResponse {

    /**
     * result : {"status":"1","service_number":""}
     */

    public ResultBean result;

    /**
     * status "1" means the refund was accepted; service_number is the refund's service number.
     */
    public static class ResultBean {
        public String status;
        public String service_number;
    }
}
