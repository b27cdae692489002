package com.renteto.parents.api.response;

import java.util.List;

public class InvoiceRecordsResponse extends BaseResponse {

    /**
     * result : {"total":1,"data":[{"invoice_id":"","invoice_title":"","amount":"","invoice_date":"","status":""}]}
     */

    public Result result;

    /**
     * One page of the parent's invoices. total counts all of them, data holds this page.
     */
    public static class Result {

        public int total;
        public List<InvoiceRecord> data;

        /**
         * One invoice, named as in InvoiceDetailResponse; invoice_id opens its detail.
         */
        public static class InvoiceRecord {
            public String invoice_id;
            public String invoice_title;
            public String amount;
            public String invoice_date;
            public String status;
        }
    }
}
