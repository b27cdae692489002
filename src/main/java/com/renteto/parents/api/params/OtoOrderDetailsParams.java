/*
 * Holds an order id and parent id for the one-to-one order query; the Builder sets these private
 * fields and returns the same instance from either ending.
 */
package com.renteto.parents.api.params;

/**
 * (新)一对一 =》订单列表 入口查询
 */
public class OtoOrderDetailsParams extends BaseParams{
    /**
     * 订单id
     */
    private String order_id;

    /**
     * 家长id
     */
    private String parent_id;

    public static class Builder implements BaseBuilder<OtoOrderDetailsParams> {

        private final OtoOrderDetailsParams params = new OtoOrderDetailsParams();

        public Builder orderId(String str){
            params.order_id = str;
            return this;
        }

        public Builder parentId(String str){
            params.parent_id = str;
            return this;
        }

        public OtoOrderDetailsParams build() {
            return params;
        }

        /**
         * Adds the inherited merchant_id before returning; build alone leaves it as BaseParams has
         * it.
         */
        @Override
        public OtoOrderDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;

        }
    }
}
