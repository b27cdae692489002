/*
 * Holds a type string plus parent, student and order ids for one payment confirmation request. The
 * fluent Builder assigns each private field once per call and returns its single shared instance
 * from either build method.
 */
package com.renteto.parents.api.params;

public class ConfirmPaymentParams extends BaseParams {
    private String type;
    private String parent_id;
    private String student_id;
    private String order_id;

    public static class Builder implements BaseBuilder<ConfirmPaymentParams> {

        private final ConfirmPaymentParams params = new ConfirmPaymentParams();

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder parentId(String val) {
            params.parent_id = val;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * The parameter named type is written to order_id, not to the type field.
         */
        public Builder orderId(String type) {
            params.order_id = type;
            return this;
        }

        public ConfirmPaymentParams build() {
            return params;
        }

        @Override
        public ConfirmPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
