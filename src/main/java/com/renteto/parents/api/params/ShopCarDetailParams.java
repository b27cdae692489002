/*
 * Builds a request with a parent id and a position given as separate longitude and latitude
 * strings. Each setter assigns one field and returns the builder, and both finishing methods hand
 * back the same object.
 */
package com.renteto.parents.api.params;

public class ShopCarDetailParams extends BaseParams {
//   parent_id	string	家长ID
//   lng	string	经度
// lat	string	纬度

    private String parent_id;
    private String lng;
    private String lat;

    public static class Builder implements BaseBuilder<ShopCarDetailParams> {
        private final ShopCarDetailParams params;

        public Builder() {
            this.params = new ShopCarDetailParams();
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        /**
         * lng and lat are set separately, so setting only one leaves the other null.
         */
        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public ShopCarDetailParams build() {
            return params;
        }

        @Override
        public ShopCarDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
