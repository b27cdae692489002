/*
 * Holds a search string and a latitude and longitude pair, all kept as Strings, for a branch list
 * query filled by a builder that returns its single instance.
 */
package com.renteto.parents.api.params;

public class BranchListParams extends BaseParams {
    private String search;
    private String lat;
    private String lng;

    public static class Builder implements BaseBuilder<BranchListParams> {
        private final BranchListParams params = new BranchListParams();

        public BranchListParams build() {
            return params;
        }

        public Builder search(String search) {
            params.search = search;
            return this;
        }

        /**
         * lat and lng are set by separate calls, so either can be left unset.
         */
        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        @Override
        public BranchListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
