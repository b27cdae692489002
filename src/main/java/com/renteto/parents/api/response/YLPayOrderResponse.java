/*
 * Response model for a payment order: the inherited base response fields plus a result object
 * holding the order's status, return code, signature and error text as strings.
 */
package com.renteto.parents.api.response;


public class YLPayOrderResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {
        public String cusid;
        public String appid;
        public String trxstatus;
        public String sign;
        public String randomstr;
        public String retcode;
        public String orderid;
        public String thpinfo;
        public String errmsg;
    }
}
