/*
 * Request parameters for a payment that name an agreement number, an order, a student, a parent
 * and a user; the nested Builder fills one instance and returns it from build() or
 * buildWithMerchantId().
 */
package com.renteto.parents.api.params;

public class YLPaymentParams extends BaseParams {
    private String agree_no;
    private String order_id;
    private String student_id;
    private String parent_id;
    private String user_id;

    public static class Builder implements BaseBuilder<YLPaymentParams> {
        /**
         * A setter that is never called leaves its field null, because nothing here assigns
         * defaults; calling a setter twice keeps only the last value.
         */
        private final YLPaymentParams params;

        public Builder() {
            this.params = new YLPaymentParams();
        }

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder user_id(String user_id) {
            params.user_id = user_id;
            return this;
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder agreeNo(String agreeNo) {
            params.agree_no = agreeNo;
            return this;
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public YLPaymentParams build() {
            return params;
        }

        @Override
        public YLPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
