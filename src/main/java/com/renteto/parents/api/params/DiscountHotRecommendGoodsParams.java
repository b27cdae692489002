/*
 * Holds a city id and longitude and latitude strings for a recommended-goods query. A fluent
 * Builder fills one shared instance and returns it, without copying, from build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class DiscountHotRecommendGoodsParams extends BaseParams {
    private String city_id;
    private String lng;
    private String lat;

    public static class Builder implements BaseBuilder<DiscountHotRecommendGoodsParams> {

        private final DiscountHotRecommendGoodsParams params = new DiscountHotRecommendGoodsParams();

        public Builder cityId(String val) {
            params.city_id = val;
            return this;
        }

        /**
         * Coordinates are strings, so the Builder neither parses nor range-checks them.
         */
        public Builder lng(String val) {
            params.lng = val;
            return this;
        }

        public Builder lat(String val) {
            params.lat = val;
            return this;
        }


        public DiscountHotRecommendGoodsParams build() {
            return params;
        }

        @Override
        public DiscountHotRecommendGoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
