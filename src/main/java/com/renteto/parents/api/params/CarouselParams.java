/*
 * Defines no fields beyond what it inherits; its builder returns a bare instance from build, or
 * one with merchant_id set from buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class CarouselParams extends BaseParams {
    public static class Builder implements BaseBuilder<CarouselParams>{
        private final CarouselParams params=new CarouselParams();

        public CarouselParams build() {
            return params;
        }

        @Override
        public CarouselParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }


}
