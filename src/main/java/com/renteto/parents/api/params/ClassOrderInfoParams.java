/*
 * Carries parent, student and order ids for one order lookup. The fields are private and set only
 * through the nested Builder, which fills one instance and returns it from either build method.
 */
package com.renteto.parents.api.params;

public class ClassOrderInfoParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String order_id;

    public static class Builder implements BaseBuilder<ClassOrderInfoParams> {

        /**
         * build() does not copy, so setters called after build still change the object already
         * returned.
         */
        private final ClassOrderInfoParams params = new ClassOrderInfoParams();

        public Builder parentId(String val) {
            params.parent_id = val;
            return this;
        }

        public Builder order_id(String val) {
            params.order_id = val;
            return this;
        }

        public Builder studentId(String val) {
            params.student_id = val;
            return this;
        }


        public ClassOrderInfoParams build() {
            return params;
        }

        @Override
        public ClassOrderInfoParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
