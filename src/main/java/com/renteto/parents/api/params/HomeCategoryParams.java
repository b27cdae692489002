/*
 * Has no fields of its own. The Builder returns a single instance, either as it is or after
 * writing the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class HomeCategoryParams extends BaseParams{
    public  static class Builder implements BaseBuilder<HomeCategoryParams> {

        private final HomeCategoryParams params;

        {
            params = new HomeCategoryParams();
        }

        public HomeCategoryParams build() {
            return params;
        }



        @Override
        public HomeCategoryParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
