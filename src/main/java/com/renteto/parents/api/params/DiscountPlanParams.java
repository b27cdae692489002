/*
 * Wraps a single dmp_id value, plus the inherited merchant_id, in a request object. The Builder
 * sets it on one instance and returns that same instance from either build method.
 */
package com.renteto.parents.api.params;

public class DiscountPlanParams extends BaseParams {
    private String dmp_id;

    public static class Builder implements BaseBuilder<DiscountPlanParams> {

        private final DiscountPlanParams params = new DiscountPlanParams();

        public Builder dmpId(String val) {
            params.dmp_id = val;
            return this;
        }

        public DiscountPlanParams build() {
            return params;
        }

        @Override
        public DiscountPlanParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
