/*
 * Holds a private type value set through Builder.type. build returns the instance as it is, and
 * buildWithMerchantId writes the inherited merchant_id before returning it.
 */
package com.renteto.parents.api.params;

public class HomePageConfigParams extends BaseParams{

    private String type;

    public static class Builder implements BaseBuilder<HomePageConfigParams>{

        private final HomePageConfigParams params;

        {
            params = new HomePageConfigParams();
        }

        public HomePageConfigParams build() {
            return params;
        }

        public Builder type(String type){
            params.type = type;
            return this;
        }


        @Override
        public HomePageConfigParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }
}
