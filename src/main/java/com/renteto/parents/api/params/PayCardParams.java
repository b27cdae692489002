/*
 * Holds a parent id and a user id for the payment card request in public fields, set through a
 * chained Builder whose build and buildWithMerchantId return the same instance.
 */
package com.renteto.parents.api.params;

/**
  @desc # #支付
*/

public class PayCardParams extends BaseParams{

    /**
     * 家长id
     */
    public String parent_id;

    /**
     * user_id
     */
    public String user_id;

    public static class Builder implements BaseBuilder<PayCardParams> {

        private final PayCardParams params = new PayCardParams();

        public Builder parent_id(String str){
            params.parent_id = str;
            return this;
        }

        public Builder user_id(String str){
            params.user_id = str;
            return this;
        }

        public PayCardParams build() {
            return params;
        }

        /**
         * Adds merchant_id from BaseParams and returns that instance.
         */
        @Override
        public PayCardParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
