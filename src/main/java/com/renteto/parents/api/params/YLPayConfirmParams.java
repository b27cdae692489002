/*
 * Request parameters for confirming a payment: user, parent, agreement and order identifiers, plus
 * extra info and an SMS code. The nested Builder writes each value into one instance made in its
 * constructor. It returns that same instance from build() or, after setting merchant_id, from
 * buildWithMerchantId().
 */
package com.renteto.parents.api.params;

public class YLPayConfirmParams extends BaseParams {
    /**
     * These fields are private and have no getters; the nested Builder is the only code shown that
     * sets them.
     */
    private String user_id;
    private String parent_id;
    private String agree_no;
    private String order_no;
    private String thp_info;
    private String sms_code;

    public static class Builder implements BaseBuilder<YLPayConfirmParams> {
        private final YLPayConfirmParams params;

        public Builder() {
            this.params = new YLPayConfirmParams();
        }

        public Builder user_id(String user_id) {
            params.user_id = user_id;
            return this;
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder thp_info(String thp_info) {
            params.thp_info = thp_info;
            return this;
        }

        public Builder sms_code(String sms_code) {
            params.sms_code = sms_code;
            return this;
        }

        public Builder agree_no(String agree_no) {
            params.agree_no = agree_no;
            return this;
        }

        public Builder order_no(String order_no) {
            params.order_no = order_no;
            return this;
        }

        public YLPayConfirmParams build() {
            return params;
        }

        @Override
        public YLPayConfirmParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
