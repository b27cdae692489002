/*
 * Holds a city id for one request beside the inherited merchant id. Builder fills a single params
 * instance through cityId, and then build or buildWithMerchantId returns that instance.
 */
package com.renteto.parents.api.params;

public class FeaturedGoodsParams extends BaseParams{
    private  String city_id;

    public static class Builder implements BaseBuilder<FeaturedGoodsParams> {
        private final FeaturedGoodsParams params;
        {
            params = new FeaturedGoodsParams();
        }

        public Builder cityId(String city_id) {
            params.city_id = city_id;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so setter calls made afterwards
         * still change it.
         */
        public FeaturedGoodsParams build() {
            return params;
        }

        @Override
        public FeaturedGoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
