/*
 * Has no fields of its own. Builder returns its single instance, and buildWithMerchantId first
 * writes the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class GetOtoBaseDataParams extends BaseParams{

    public static class  Builder implements BaseBuilder<GetOtoBaseDataParams> {
        private final GetOtoBaseDataParams params;
        {
            params = new GetOtoBaseDataParams();
        }

        public GetOtoBaseDataParams build() {
            return params;
        }

        @Override
        public GetOtoBaseDataParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }


    }
}
