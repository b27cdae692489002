package com.renteto.parents.api.response;

public class EditParentResponse extends BaseResponse {

    /**
     * result : the parent's avatar address as saved, read after an avatar change
     */

    public String result;
}
