/*
 * Has no fields of its own. Builder.buildWithMerchantId sets the inherited merchant id, while
 * build() returns the instance with merchant_id as BaseParams leaves it.
 */
package com.renteto.parents.api.params;

public class FirstLevelParams extends BaseParams {

    public static class Builder implements BaseBuilder<FirstLevelParams>{
        private final FirstLevelParams params;
        {
            params = new FirstLevelParams();
        }
        public FirstLevelParams build() {
            return params;
        }

        @Override
        public FirstLevelParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
