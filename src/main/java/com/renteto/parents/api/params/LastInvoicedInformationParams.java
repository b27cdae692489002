/*
 * Carries only a parent id for looking up previous invoice information. Its Builder sets it and
 * returns the one instance, with merchant_id filled when buildWithMerchantId() is used.
 */
package com.renteto.parents.api.params;

public class LastInvoicedInformationParams extends BaseParams {
    private String parent_id;

    public static class Builder implements BaseBuilder<LastInvoicedInformationParams> {
        private final LastInvoicedInformationParams params = new LastInvoicedInformationParams();

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public LastInvoicedInformationParams build() {
            return params;
        }

        @Override
        public LastInvoicedInformationParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
