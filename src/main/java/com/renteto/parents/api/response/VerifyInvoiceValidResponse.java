package com.renteto.parents.api.response;

public class VerifyInvoiceValidResponse extends BaseResponse {

    /**
     * result : {"msg":""}
     */

    public ResultBean result;

    /**
     * Whether an invoice may be sent again; msg tells the parent why not.
     */
    public static class ResultBean {
        public String msg;
    }
}
