package com.renteto.parents.api.response;

public class AddStaticResponse extends BaseResponse {

    /**
     * result : the id of the statistics record just added, kept to update it later
     */

    public String result;
}
