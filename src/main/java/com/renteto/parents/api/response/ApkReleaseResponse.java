package com.renteto.parents.api.response;

public class ApkReleaseResponse extends BaseResponse {

    /**
     * result : {"version_code":2}
     */

    public ResultBean result;

    /**
     * The latest released version. version_code is an int, compared with the installed one.
     */
    public static class ResultBean {
        public int version_code;
    }
}
