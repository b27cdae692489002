package com.renteto.parents.api.response;

public class SendMessageResponse extends BaseResponse {

    /**
     * result : {"code":"200"}
     */

    public ResultBean result;

    /**
     * Outcome of sending a private or group message; code "200" means it was delivered.
     */
    public static class ResultBean {
        public String code;
    }
}
