package com.renteto.parents.api.response;

public class MerchantDefaultInfoResponse extends BaseResponse {

    /**
     * result : {"addr":{"address":""}}
     */

    public ResultBean result;

    /**
     * The merchant's default info; only the address of its root campus is read.
     */
    public static class ResultBean {
        public AddrBean addr;

        public static class AddrBean {
            /**
             * address : 地址
             */

            public String address;
        }
    }
}
