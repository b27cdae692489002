/*
 * Declares no fields, so the invoice resend request holds only BaseParams data, and
 * buildWithMerchantId is the one builder step that sets anything.
 */
package com.renteto.parents.api.params;

public class ResendInvoiceParams extends BaseParams {

    public static class Builder implements BaseBuilder<ResendInvoiceParams> {

        private final ResendInvoiceParams params = new ResendInvoiceParams();

        public ResendInvoiceParams build() {
            return params;
        }

        @Override
        public ResendInvoiceParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
