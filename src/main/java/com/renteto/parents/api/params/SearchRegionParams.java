/*
 * Builds a region lookup for a city, where type picks the kind of region listed in the comment on
 * that field. Setters assign the fields, and both finishing methods return the one instance.
 */
package com.renteto.parents.api.params;

public class SearchRegionParams extends BaseParams {
    private String city_id;
    //    type	字符串	area(商圈) or district(区域)
    private String type;

    public static class Builder implements BaseBuilder<SearchRegionParams> {
        private final SearchRegionParams params;

        public Builder() {
            this.params = new SearchRegionParams();
        }

        public SearchRegionParams build() {
            return params;
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * The value is not checked against the listed choices.
         */
        public Builder type(String type) {
            params.type = type;
            return this;
        }

        @Override
        public SearchRegionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
