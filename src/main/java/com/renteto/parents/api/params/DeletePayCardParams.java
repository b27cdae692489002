/*
 * Holds a user id, parent id and agree_no value for one card-removal request. The fluent Builder
 * assigns each private field on its single instance and returns that instance from either build
 * method.
 */
package com.renteto.parents.api.params;

public class DeletePayCardParams extends BaseParams {
    private String user_id;
    private String parent_id;
    private String agree_no;

    public static class Builder implements BaseBuilder<DeletePayCardParams> {

        private final DeletePayCardParams params = new DeletePayCardParams();

        /**
         * Stores agree_no as given. The Builder neither checks for null nor checks the format.
         */
        public Builder agreeNo(String val) {
            params.agree_no = val;
            return this;
        }

        public Builder user_id(String val) {
            params.user_id = val;
            return this;
        }

        public Builder parent_id(String val) {
            params.parent_id = val;
            return this;
        }

        public DeletePayCardParams build() {
            return params;
        }

        @Override
        public DeletePayCardParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
