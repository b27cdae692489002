/*
 * Defines no fields of its own, so the province request carries only what BaseParams holds, with
 * merchant_id set by buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
 * 获取省份
 */

public class ProvinceParams extends BaseParams {

    public static class Builder implements BaseBuilder<ProvinceParams> {
        private final ProvinceParams params = new ProvinceParams();

        public ProvinceParams build() {
            return params;
        }

        @Override
        public ProvinceParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
