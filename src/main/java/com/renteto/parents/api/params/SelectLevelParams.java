/*
 * Builds a request carrying one public id field. id() sets it, and build or buildWithMerchantId
 * return the same instance, the latter after setting the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class SelectLevelParams extends BaseParams {
    // 等级ID
    public String id;

    public static class Builder implements BaseBuilder<SelectLevelParams> {
        private final SelectLevelParams params;

        public Builder() {
            this.params = new SelectLevelParams();
        }

        public SelectLevelParams build() {
            return params;
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        @Override
        public SelectLevelParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }


}
