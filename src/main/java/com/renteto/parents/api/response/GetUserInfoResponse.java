package com.renteto.parents.api.response;

public class GetUserInfoResponse extends BaseResponse {

    /**
     * result : {"name":"","phone":"","avatar":"","user_type":"1"}
     */

    public ResultBean result;

    /**
     * An IM user. user_type tells a parent from a teacher.
     */
    public static class ResultBean {
        public String name;
        public String phone;
        public String avatar;
        public String user_type;
    }
}
