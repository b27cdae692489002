/*
 * Identifies an order and its parent for cancellation. The builder sets both on one instance and
 * returns it from build or from buildWithMerchantId, which also writes the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class CancelOrderParams extends BaseParams {
    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<CancelOrderParams>{
        private final CancelOrderParams params=new CancelOrderParams();

        public Builder orderId(String orderId){
            params.order_id=orderId;
            return this;
        }
        public Builder parentId(String parentId){
            params.parent_id=parentId;
            return this;
        }

        /**
         * Returns the builder's own instance; no field is checked for null.
         */
        public CancelOrderParams build() {
            return params;
        }

        @Override
        public CancelOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }
}
