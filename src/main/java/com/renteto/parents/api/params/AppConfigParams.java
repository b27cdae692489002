/*
 * Carries one flag for an app configuration request, set through a builder whose build methods
 * both return the same instance.
 */
package com.renteto.parents.api.params;

public class AppConfigParams extends BaseParams {
    private String is_allied_school;//是否为共享学校。

    public static class Builder implements BaseBuilder<AppConfigParams> {
        private final AppConfigParams params = new AppConfigParams();

        public AppConfigParams build() {
            return params;
        }

        public Builder isAlliedSchool(String is_allied_school) {
            params.is_allied_school = is_allied_school;
            return this;
        }

        /**
         * Only this path sets merchant_id; build alone leaves it untouched.
         */
        @Override
        public AppConfigParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
