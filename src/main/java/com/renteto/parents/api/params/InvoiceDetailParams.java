/*
 * Carries a parent id and an invoice id for an invoice detail request, set through a chained
 * Builder that returns one mutable instance.
 */
package com.renteto.parents.api.params;

public class InvoiceDetailParams extends BaseParams {
    private String parent_id,invoice_id;

    public static class Builder implements BaseBuilder<InvoiceDetailParams> {
        private final InvoiceDetailParams params = new InvoiceDetailParams();

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        /**
         * The value passed here ends up in invoice_id.
         */
        public Builder recordId(String value) {
            params.invoice_id = value;
            return this;
        }

        public InvoiceDetailParams build() {
            return params;
        }

        @Override
        public InvoiceDetailParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
