/*
 * Holds a parent id and a list of shopping cart ids for the order list verification request,
 * assembled by a chained Builder that returns its single instance from build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

/**
  @desc # 999优惠券 订单列表验证接口
*/

public class OrderListVerificationParams extends BaseParams{
    /**
     * 家长ID
     */
    public String parent_id;
    /**
     * 购物车的id
     */
    public List<String> shopping_cart_ids;

    public static class Builder implements BaseBuilder<OrderListVerificationParams> {
        private final OrderListVerificationParams params = new OrderListVerificationParams();

        public Builder parentId(String parentId) {
            this.params.parent_id = parentId;
            return this;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so edits to that list after this
         * call change the request.
         */
        public Builder shopping_cart_ids(List<String> shopping_cart_ids) {
            this.params.shopping_cart_ids = shopping_cart_ids;
            return this;
        }


        public OrderListVerificationParams build() {
            return params;
        }


        @Override
        public OrderListVerificationParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
