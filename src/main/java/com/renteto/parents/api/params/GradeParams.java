/*
 * Has no fields of its own. The Builder only returns an instance, and it sets the inherited
 * merchant_id when buildWithMerchantId is used.
 */
package com.renteto.parents.api.params;

/**
 * 描述：获取年级列表
 */

public class GradeParams extends BaseParams {
    public static class Builder implements BaseBuilder<GradeParams> {
        private final GradeParams params;
        {
            params = new GradeParams();
        }

        public GradeParams build() {
            return params;
        }

        @Override
        public GradeParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }


}
