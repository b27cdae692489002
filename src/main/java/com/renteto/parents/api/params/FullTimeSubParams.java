/*
 * Holds a course id for one request. Builder keeps a single instance and courseId fills it; build
 * returns that same instance, and buildWithMerchantId returns it after setting the inherited
 * merchant id.
 */
package com.renteto.parents.api.params;

public class FullTimeSubParams extends BaseParams {
    private  String	 course_id;

    public static class Builder implements BaseBuilder<FullTimeSubParams> {
        private final FullTimeSubParams params;
        {
            params = new FullTimeSubParams();
        }

        public FullTimeSubParams build() {
            return params;
        }
        public  Builder courseId(String course_id){
            params.course_id = course_id;
            return this;
        }

        @Override
        public FullTimeSubParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
