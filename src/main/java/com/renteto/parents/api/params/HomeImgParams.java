/*
 * Has no fields of its own. The Builder hands back its single instance, and buildWithMerchantId
 * sets the inherited merchant_id first.
 */
package com.renteto.parents.api.params;

public class HomeImgParams extends BaseParams {

    public static class Builder implements BaseBuilder<HomeImgParams>{

        private final HomeImgParams params;

        {
            params = new HomeImgParams();
        }

        public HomeImgParams build() {
            return params;
        }



        @Override
        public HomeImgParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }
}
