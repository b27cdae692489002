/*
 * Collects parent id, order id, a list of sub-order ids and a business type for the course refund
 * detail request. The Builder writes each value into one shared instance and returns it from build
 * or buildWithMerchantId, so calls made after build still change that object.
 */
package com.renteto.parents.api.params;

import java.util.List;

/**
 *  课程退款 详情页（新）
 */

public class OrderRefundDetailsParams extends BaseParams {

    public String parent_id;

    public String order_id;
    /**
     * 子订单列表
     */
    public List<String> sub_order_id;
    /**
     * 业务类型 0:正常退款申请 1:风险资金退款申请
     */
    public String type;

    public static class Builder implements BaseBuilder<OrderRefundDetailsParams> {

        private final OrderRefundDetailsParams params = new OrderRefundDetailsParams();

        /**
         * The list goes to sub_order_id, whatever the method name says, and is stored by
         * reference.
         */
        public Builder orderIdList(List<String> orderIdList) {
            params.sub_order_id = orderIdList;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public OrderRefundDetailsParams build() {
            return params;
        }

        @Override
        public OrderRefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
