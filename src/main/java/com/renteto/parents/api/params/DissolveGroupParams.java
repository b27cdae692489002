/*
 * Names a user and a group for one group-dissolve request. A fluent Builder fills a single
 * instance and returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class DissolveGroupParams extends BaseParams {
    /**
     * These fields are public, so they can also be set directly without the Builder.
     */
    public String user_id;
    public String group_id;

    public static class Builder implements BaseBuilder<DissolveGroupParams> {

        private final DissolveGroupParams params = new DissolveGroupParams();

        public Builder userId(String val) {
            params.user_id = val;
            return this;
        }

        public Builder groupId(String val) {
            params.group_id = val;
            return this;
        }

        public DissolveGroupParams build() {
            return params;
        }

        @Override
        public DissolveGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
