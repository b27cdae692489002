/*
 * Holds student, goods and class type for an order list query in public fields, which a builder
 * fills and returns as one instance.
 */
package com.renteto.parents.api.params;

public class ArtOrderListParams extends BaseParams {
    /**
     * Because the fields are public and build returns the live instance, the object can still be
     * edited directly after build.
     */
    public String student_id;
    public String goods_id;
    public String class_type;

    public static class Builder implements BaseBuilder<ArtOrderListParams> {
        private final ArtOrderListParams params = new ArtOrderListParams();

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder class_type(String class_type) {
            params.class_type = class_type;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public ArtOrderListParams build() {
            return params;
        }

        @Override
        public ArtOrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
