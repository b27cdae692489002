/*
 * Request parameters for an invoice, holding an email address, a send-email flag and an invoice
 * id, set through the nested Builder and returned as the one instance it created.
 */
package com.renteto.parents.api.params;

public class VerifyInvoiceParams extends BaseParams {
    /**
     * These fields are private and have no accessors here, so within this file only the nested
     * Builder assigns them; it can do so because a nested class may touch its enclosing class's
     * private fields.
     */
    private String email;
    private String is_send_email;
    private String invoice_id;

    public static class Builder implements BaseBuilder<VerifyInvoiceParams> {
        private final VerifyInvoiceParams params;

        public Builder() {
            this.params = new VerifyInvoiceParams();
        }

        public Builder is_send_email(String is_send_email) {
            params.is_send_email = is_send_email;
            return this;
        }

        public Builder invoiceId(String invoiceId) {
            params.invoice_id = invoiceId;
            return this;
        }

        public Builder email(String email) {
            params.email = email;
            return this;
        }

        public VerifyInvoiceParams build() {
            return params;
        }

        @Override
        public VerifyInvoiceParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
