/*
 * Carries a city id and a longitude and latitude pair for a nearest campus lookup, filled by a
 * Builder that returns its one shared instance.
 */
package com.renteto.parents.api.params;

public class NearestCampusParams extends BaseParams {

    private String city_id, lng, lat;

    public static class Builder implements BaseBuilder<NearestCampusParams> {
        private final NearestCampusParams params = new NearestCampusParams();

        public Builder cityId(String value) {
            params.city_id = value;
            return this;
        }

        /**
         * Longitude comes first, then latitude, so swapping the arguments sends them the wrong way
         * round; both are kept as the strings given.
         */
        public Builder location(String lng, String lat) {
            params.lng = lng;
            params.lat = lat;
            return this;
        }

        public NearestCampusParams build() {
            return params;
        }

        @Override
        public NearestCampusParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }

}
