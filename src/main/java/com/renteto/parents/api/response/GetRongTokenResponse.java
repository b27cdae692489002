package com.renteto.parents.api.response;

public class GetRongTokenResponse extends BaseResponse {

    /**
     * result : {"code":"200","token":"","userId":""}
     */

    public ResultBean result;

    /**
     * code "200" means token is the IM token of userId.
     */
    public static class ResultBean {
        public String code;
        public String token;
        public String userId;
    }
}
