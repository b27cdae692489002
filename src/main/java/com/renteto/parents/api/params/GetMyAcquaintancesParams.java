/*
 * Holds a public user id for one request. Builder creates its instance where the field is declared
 * and userId sets the id; both build methods return that one instance, and buildWithMerchantId
 * first sets the merchant id.
 */
package com.renteto.parents.api.params;

public class GetMyAcquaintancesParams extends BaseParams{

    public String user_id;

    public static class Builder implements BaseBuilder<GetMyAcquaintancesParams> {
        GetMyAcquaintancesParams params = new GetMyAcquaintancesParams();

        public Builder userId(String user_id) {
            this.params.user_id = user_id;
            return this;
        }

        public GetMyAcquaintancesParams build() {
            return this.params;
        }

        @Override
        public GetMyAcquaintancesParams buildWithMerchantId(String merchantId) {
            this.params.merchant_id  = merchantId;
            return this.params;
        }
    }
}
