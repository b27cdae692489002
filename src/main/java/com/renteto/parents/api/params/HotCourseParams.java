/*
 * Has no fields of its own; its Builder only returns the instance, either as is or after
 * buildWithMerchantId() fills the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class HotCourseParams extends BaseParams {
    public static class Builder implements BaseBuilder<HotCourseParams> {
        private final HotCourseParams params = new HotCourseParams();

        public HotCourseParams build() {
            return params;
        }

        @Override
        public HotCourseParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
