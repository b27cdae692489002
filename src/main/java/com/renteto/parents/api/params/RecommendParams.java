/*
 * Holds a student id and a campus id for the recommended campus goods list, set through a Builder
 * that returns one shared instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
 * @desc # 获取推荐校区商品列表接口
 */

public class RecommendParams extends BaseParams {


    /**
     * 学员id
     */
    private String student_id;

    /**
     * 分校区id
     */
    private String campus_id;

    public static class Builder implements BaseBuilder<RecommendParams> {

        private final RecommendParams params = new RecommendParams();

        public Builder studentId(String str) {
            params.student_id = str;
            return this;
        }

        public Builder campusId(String str) {
            params.campus_id = str;
            return this;
        }
        public RecommendParams build() {
            return params;
        }

        /**
         * Fills the inherited merchant_id before returning the instance.
         */
        @Override
        public RecommendParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
