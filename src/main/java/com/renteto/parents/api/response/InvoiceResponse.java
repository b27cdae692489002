package com.renteto.parents.api.response;

public class InvoiceResponse extends BaseResponse {

    /**
     * result : {"invoice_id":"","amount":""}
     */

    public ResultBean result;

    /**
     * The invoice just made: its id and its amount.
     */
    public static class ResultBean {
        public String invoice_id;
        public String amount;
    }
}
