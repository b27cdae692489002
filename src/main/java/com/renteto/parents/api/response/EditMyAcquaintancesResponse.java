package com.renteto.parents.api.response;

public class EditMyAcquaintancesResponse extends BaseResponse {

    /**
     * result : "true" when the acquaintance was changed
     */

    public String result;
}
