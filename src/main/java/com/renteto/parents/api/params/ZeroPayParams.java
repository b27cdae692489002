/*
 * Request parameters naming an order, a student and a parent, filled by the nested Builder and
 * returned as the single instance it created.
 */
package com.renteto.parents.api.params;

public class ZeroPayParams extends BaseParams {
    private String order_id;
    private String student_id;
    private String parent_id;

    /**
     * The Builder's constructor creates its instance through this no-argument constructor.
     */
    public ZeroPayParams() {
    }

    public static class Builder implements BaseBuilder<ZeroPayParams> {
        private final ZeroPayParams params;

        public Builder() {
            this.params = new ZeroPayParams();
        }

        public Builder orderID(String orderID) {
            params.order_id = orderID;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public ZeroPayParams build() {
            return params;
        }

        @Override
        public ZeroPayParams buildWithMerchantId(String merchantId) {
            // This sets the inherited merchant_id on the same instance before returning it, so the
            // result also carries every earlier setter value.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
