/*
 * Carries a single int, result.count, which is zero until something sets it.
 */
package com.renteto.parents.api.response;

public class LeaveCountResponse extends BaseResponse {

    /**
     * result : {"count":0}
     */

    public ResultBean result;

    public static class ResultBean {
        public int count;
    }
}
