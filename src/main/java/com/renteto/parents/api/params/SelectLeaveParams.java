/*
 * Builds a request for one student and one course, given by their ids. Setters fill private fields
 * in any order, and both finishing methods return the same instance; the merchant variant also
 * sets the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class SelectLeaveParams extends BaseParams {

//student_id	`string`	学员ID
//   goods_id	`string`	课程ID


    private String student_id;
    private String goods_id;

    public static class Builder implements BaseBuilder<SelectLeaveParams> {
        private final SelectLeaveParams params;

        public Builder() {
            this.params = new SelectLeaveParams();
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        /**
         * Any id that was never set stays null.
         */
        public SelectLeaveParams build() {
            return params;
        }

        @Override
        public SelectLeaveParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
