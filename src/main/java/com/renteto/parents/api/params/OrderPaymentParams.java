/*
 * Bundles an order id, parent id and payment type for the payment request; the fields are private,
 * so the nested Builder, which can reach them as a member class, is the only way shown to set
 * them.
 */
package com.renteto.parents.api.params;

/**
  @desc #支付
*/

public class OrderPaymentParams extends BaseParams{

    /**
     * 订单id
     */
    private String order_id;

    /**
     * 家长id
     */
    private String parent_id;

    /**
     * 支付类型 支付宝  微信 余额
     */
    private String pay_type;

    public static class Builder implements BaseBuilder<OrderPaymentParams> {

        private final OrderPaymentParams params = new OrderPaymentParams();

        public Builder orderID(String str){
            params.order_id = str;
            return this;
        }

        public Builder parentId(String str){
            params.parent_id = str;
            return this;
        }

        public Builder pay_type(String str){
            params.pay_type = str;
            return this;
        }

        public OrderPaymentParams build() {
            return params;
        }

        /**
         * Adds merchant_id from BaseParams to the same instance and returns it.
         */
        @Override
        public OrderPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
