/*
 * Carries a parent id for a merchant request, filled by a Builder that returns its single instance
 * either unchanged or with merchant_id set.
 */
package com.renteto.parents.api.params;

public class MerchantParams extends BaseParams {
    private String parent_id;

    public static class Builder implements BaseBuilder<MerchantParams> {
        private final MerchantParams params = new MerchantParams();

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public MerchantParams build() {
            return params;
        }

        @Override
        public MerchantParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
