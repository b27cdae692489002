package com.renteto.parents.api.response;

import java.util.List;

public class MerchantResponse extends BaseResponse {

    /**
     * result is the parent's list of merchants, each in the same form as the login's merchant.
     */
    public List<LoginResponse.Result.Merchant> result;
}
