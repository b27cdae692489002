/*
 * Holds a service number and parent id for one refund-application edit. The fluent Builder assigns
 * both public fields on its single instance and returns it, uncopied, from either build method.
 */
package com.renteto.parents.api.params;

public class EditApplyRefundParams extends BaseParams {
    public String service_number;
    public String parent_id;

    public static class Builder implements BaseBuilder<EditApplyRefundParams> {

        private final EditApplyRefundParams params = new EditApplyRefundParams();

        public Builder parentId(String val) {
            params.parent_id = val;
            return this;
        }

        /**
         * Snake_case setter name, unlike parentId, but it behaves the same way.
         */
        public Builder service_number(String val) {
            params.service_number = val;
            return this;
        }


        public EditApplyRefundParams build() {
            return params;
        }

        @Override
        public EditApplyRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
