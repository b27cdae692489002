/*
 * Names the audition to cancel and who cancels it, through a builder whose methods write to
 * differently named fields.
 */
package com.renteto.parents.api.params;

public class CancelAuditionParams extends BaseParams {
    private String id;
    private String modifier_id;

    public static class Builder implements BaseBuilder<CancelAuditionParams> {
        private final CancelAuditionParams params = new CancelAuditionParams();

        /**
         * auditionId writes the plain id field and parentId writes modifier_id, so the parent is
         * sent as the modifier.
         */
        public Builder auditionId(String auditionId) {
            params.id = auditionId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.modifier_id = parentId;
            return this;
        }

        public CancelAuditionParams build() {
            return params;
        }

        @Override
        public CancelAuditionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
