/*
 * Names a parent, student and goods item for an attendance details request. The builder sets each
 * value on one instance and returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AttendanceDetailsParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String goods_id;

    public static class Builder implements BaseBuilder<AttendanceDetailsParams> {
        private final AttendanceDetailsParams params = new AttendanceDetailsParams();

        /**
         * Setters may be called in any order; each overwrites only its own field, and a repeated
         * call keeps the last value.
         */
        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }


        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }


        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }


        public AttendanceDetailsParams build() {
            return params;
        }

        @Override
        public AttendanceDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
