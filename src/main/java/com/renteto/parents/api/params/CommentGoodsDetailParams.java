/*
 * Wraps a single sub-order id, plus the inherited merchant_id, in a request object. A fluent
 * Builder fills one instance and returns that same instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class CommentGoodsDetailParams extends BaseParams {
    private String sub_order_id;

    public static class Builder implements BaseBuilder<CommentGoodsDetailParams> {

        private final CommentGoodsDetailParams params = new CommentGoodsDetailParams();


        public Builder subOrderId(String val) {
            params.sub_order_id = val;
            return this;
        }


        public CommentGoodsDetailParams build() {
            return params;
        }

        @Override
        public CommentGoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
