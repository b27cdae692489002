/*
 * Builds a request with an optional campus id. campus_id sets it, build returns the instance, and
 * buildWithMerchantId sets the inherited merchant id before returning the same instance.
 */
package com.renteto.parents.api.params;

public class SignatureConfigParams extends BaseParams {


//    campus_id	`string`	校区id，可选

    private String campus_id;

    public static class Builder implements BaseBuilder<SignatureConfigParams> {
        private final SignatureConfigParams params;
        public Builder() {
            this.params = new SignatureConfigParams();
        }

        public Builder campus_id(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        /**
         * When no campus id is given, the field stays null.
         */
        public SignatureConfigParams build() {
            return params;
        }

        @Override
        public SignatureConfigParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }




}
