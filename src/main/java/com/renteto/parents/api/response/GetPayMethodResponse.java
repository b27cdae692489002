package com.renteto.parents.api.response;

public class GetPayMethodResponse extends BaseResponse {

    /**
     * result : {"ali_pay":"1","wx_pay":"2"}
     */

    public PayMethod result;

    /**
     * The merchant's way to take each kind of payment: ali_pay is the Alipay mode ("4" pays by
     * code), wx_pay the WeChat mode ("2" in the app, "3" through the mini program).
     */
    public static class PayMethod {
        public String ali_pay;
        public String wx_pay;
    }
}
