/*
 * Carries an order id and parent id for one delete request. The Builder sets the private fields on
 * a single instance and returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class DeleteOrderParams extends BaseParams {
    private String parent_id;
    private String order_id;

    public static class Builder implements BaseBuilder<DeleteOrderParams> {

        /**
         * Shared by every setter, so calling a setter twice keeps only the later value.
         */
        private final DeleteOrderParams params = new DeleteOrderParams();


        public Builder orderId(String val) {
            params.order_id = val;
            return this;
        }

        public Builder parentId(String val) {
            params.parent_id = val;
            return this;
        }


        public DeleteOrderParams build() {
            return params;
        }

        @Override
        public DeleteOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
