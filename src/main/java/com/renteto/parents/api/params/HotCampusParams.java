/*
 * Carries a city id and paging values for a campus list request, set through a chained Builder
 * that returns its one shared instance.
 */
package com.renteto.parents.api.params;

public class HotCampusParams extends BaseParams {
    /**
     * Paging values are kept exactly as the caller passes them; unlike the int-taking builders in
     * this package, no number is turned into a string here.
     */
    private String city_id,curr_page,page_size;

    public static class Builder implements BaseBuilder<HotCampusParams> {
        private final HotCampusParams params = new HotCampusParams();

        public Builder cityId(String value) {
            params.city_id = value;
            return this;
        }

        public Builder curr_page(String value) {
            params.curr_page = value;
            return this;
        }

        public Builder page_size(String value) {
            params.page_size = value;
            return this;
        }

        public HotCampusParams build() {
            return params;
        }


        @Override
        public HotCampusParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
