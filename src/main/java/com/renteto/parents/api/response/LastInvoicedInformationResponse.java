package com.renteto.parents.api.response;

public class LastInvoicedInformationResponse extends BaseResponse {

    /**
     * result : {"student_id":"","student_name":"","email":"","invoice_title":""}
     */

    public ResultBean result;

    /**
     * What the parent's last invoice was made out with, to fill the new one.
     */
    public static class ResultBean {
        public String student_id;
        public String student_name;
        public String email;
        public String invoice_title;
    }
}
