package com.renteto.parents.api.response;

public class SignatureConfigResponse extends BaseResponse {

    /**
     * result : {"is_open_signatur":0}
     */

    public ResultBean result;

    /**
     * Whether orders must be signed electronically; only is_open_signatur 1 turns it on.
     */
    public static class ResultBean {
        public int is_open_signatur;
    }
}
