/*
 * Identifies a student and a goods item for a details lookup, filled by a builder that returns its
 * single instance from either build method.
 */
package com.renteto.parents.api.params;

public class ArtCourseDetailsParams extends BaseParams {
    private String student_id;
    private String goods_id;

    public static class Builder implements BaseBuilder<ArtCourseDetailsParams> {
        private final ArtCourseDetailsParams params = new ArtCourseDetailsParams();

        public ArtCourseDetailsParams build() {
            return params;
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
         * Adds the inherited merchant_id to the same object before returning it.
         */
        @Override
        public ArtCourseDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }


}
