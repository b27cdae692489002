/*
 * Carries parent, student, sub-order and goods ids for one course-situation request. The Builder's
 * setters each fill one private field of a single shared instance, and either build method returns
 * it.
 */
package com.renteto.parents.api.params;

public class CourseSituationParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String sub_order_id;
    private String goods_id;

    public static class Builder implements BaseBuilder<CourseSituationParams> {

        /**
         * Any id never set stays null. Build can be called at any point and returns this same
         * object.
         */
        private final CourseSituationParams params = new CourseSituationParams();


        public CourseSituationParams build() {
            return params;
        }

        public Builder parentId(String val) {
            params.parent_id = val;
            return this;
        }

        public Builder studentId(String val) {
            params.student_id = val;
            return this;
        }

        public Builder subOrderId(String val) {
            params.sub_order_id = val;
            return this;
        }

        public Builder goodsId(String val) {
            params.goods_id = val;
            return this;
        }


        @Override
        public CourseSituationParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
