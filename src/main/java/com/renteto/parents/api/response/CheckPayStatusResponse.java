package com.renteto.parents.api.response;

public class CheckPayStatusResponse extends BaseResponse {

    /**
     * result : "1" when the order is paid, anything else when it is not
     */

    public String result;
}
