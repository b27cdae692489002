package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Parent;

public class ParentDetailResponse extends BaseResponse {

    /**
     * result is the parent record in the same form as the login's parent.
     */
    public Parent result;
}
