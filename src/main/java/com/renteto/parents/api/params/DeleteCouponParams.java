/*
 * Pairs a coupon id with an is_delete flag in one request object. A fluent Builder fills a single
 * instance and returns it uncopied from either build method.
 */
package com.renteto.parents.api.params;

public class DeleteCouponParams extends BaseParams {
    public String coupon_id;
    public String is_delete;

    public static class Builder implements BaseBuilder<DeleteCouponParams> {

        private final DeleteCouponParams params = new DeleteCouponParams();


        public DeleteCouponParams build() {
            return params;
        }

        public Builder couponId(String val) {
            params.coupon_id = val;
            return this;
        }

        /**
         * is_delete is a String, not a boolean, so the caller supplies its exact text.
         */
        public Builder isDelete(String val) {
            params.is_delete = val;
            return this;
        }

        @Override
        public DeleteCouponParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
