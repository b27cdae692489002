package com.renteto.parents.api.response;

public class QuitGroupResponse extends BaseResponse {

    /**
     * result : {"code":"200"}
     */

    public ResultBean result;

    /**
     * Outcome of removing, muting or unmuting a group member; code "200" means it was done.
     */
    public static class ResultBean {
        public String code;
    }
}
