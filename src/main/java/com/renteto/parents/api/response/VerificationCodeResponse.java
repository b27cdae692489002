package com.renteto.parents.api.response;

public class VerificationCodeResponse extends BaseResponse {

    /**
     * result : {"sms_key":""}
     */

    public ResultBean result;

    /**
     * The SMS code was sent; sms_key must go back with the code when the parent logs in or sets a
     * password.
     */
    public static class ResultBean {
        public String sms_key;
    }
}
