/*
 * Carries an optional last_start_time value next to the inherited merchant id. Builder's
 * lastStartTime sets it, and the build methods return the one instance, where the value stays null
 * if never set.
 */
package com.renteto.parents.api.params;

public class HomeAdParams extends BaseParams{
    public String last_start_time;


    public static class Builder implements BaseBuilder<HomeAdParams> {
        private final HomeAdParams params;

        {
            params = new HomeAdParams();
        }

        public HomeAdParams build() {
            return params;
        }
        
        public Builder lastStartTime(String last_start_time) {
            params.last_start_time = last_start_time;
            return this;
        }

        @Override
        public HomeAdParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
