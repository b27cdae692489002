/*
 * Builds the request for one scheduled course by its id. courseId fills the single field, and both
 * finishing methods return the same instance; buildWithMerchantId also sets the inherited merchant
 * id.
 */
package com.renteto.parents.api.params;

public class RollingDetailsParams extends BaseParams {
//   course_id	string	活动课排课ID

    private String course_id;

    public static class Builder implements BaseBuilder<RollingDetailsParams> {
        private final RollingDetailsParams params;

        public Builder() {
            this.params = new RollingDetailsParams();
        }

        public Builder courseId(String courseId) {
            params.course_id = courseId;
            return this;
        }

        public RollingDetailsParams build() {
            return params;
        }

        @Override
        public RollingDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
