package com.renteto.parents.api.response;

public class DeleteCouponResponse extends BaseResponse {

    /**
     * result : true when the coupon was deleted
     */

    public boolean result;
}
