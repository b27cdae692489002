/*
 * Holds only a student id for a merchant category request, set through a Builder that returns one
 * instance, optionally with merchant_id filled.
 */
package com.renteto.parents.api.params;

public class MerchantCategoryParams extends BaseParams {
    private String student_id;

    public static class Builder implements BaseBuilder<MerchantCategoryParams> {
        private final MerchantCategoryParams params = new MerchantCategoryParams();

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }

        public MerchantCategoryParams build() {
            return params;
        }

        @Override
        public MerchantCategoryParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
