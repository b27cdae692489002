/*
 * Identifies a campus and a position for a campus detail request, built by a fluent builder that
 * returns one instance.
 */
package com.renteto.parents.api.params;

public class CampusDetailParams extends BaseParams{
    private String campus_id;
    private String lng;
    private String lat;

    public static class Builder implements BaseBuilder<CampusDetailParams> {
        private final CampusDetailParams params = new CampusDetailParams();

        public CampusDetailParams build() {
            return params;
        }

        public Builder campusId(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        /**
         * Takes longitude first and latitude second, so passing the arguments in lat, lng order
         * stores the coordinates swapped without any error.
         */
        public Builder lngLat(String lng, String lat) {
            params.lng = lng;
            params.lat = lat;
            return this;
        }

        @Override
        public CampusDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
