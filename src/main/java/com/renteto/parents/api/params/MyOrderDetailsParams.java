/*
 * Holds an order id and parent id for an order detail request, set through a chained Builder that
 * returns one instance with optional merchant_id.
 */
package com.renteto.parents.api.params;

public class MyOrderDetailsParams extends BaseParams {
    private String order_id, parent_id;

    public static class Builder implements BaseBuilder<MyOrderDetailsParams> {
        private final MyOrderDetailsParams params = new MyOrderDetailsParams();

        /**
         * The value is stored in order_id.
         */
        public Builder parent_order_id(String value) {
            params.order_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        public MyOrderDetailsParams build() {
            return params;
        }

        @Override
        public MyOrderDetailsParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
