/*
 * Has no fields of its own, so its builder yields either an empty instance or one carrying the
 * inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class CampusCityParams extends BaseParams {


    public static class Builder implements BaseBuilder<CampusCityParams>{
        private final CampusCityParams params=new CampusCityParams();


        public CampusCityParams build() {
            return params;
        }

        @Override
        public CampusCityParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }

    }


}
