/*
 * Links a from-user and a to-user, with a remark name and an is_delete flag, in one contact-edit
 * request. The Builder fills one shared instance and returns it from either build method. Every
 * field is public, so it can also be set directly.
 */
package com.renteto.parents.api.params;

public class EditMyAcquaintancesParams extends BaseParams {
    public String fromUserId;
    public String toUserId;
    public String toUserRemarkName;
    public String is_delete;

    public static class Builder implements BaseBuilder<EditMyAcquaintancesParams> {

        private final EditMyAcquaintancesParams params = new EditMyAcquaintancesParams();

        public Builder fromUserId(String val) {
            params.fromUserId = val;
            return this;
        }

        public Builder toUserId(String val) {
            params.toUserId = val;
            return this;
        }

        public Builder toUserRemarkName(String val) {
            params.toUserRemarkName = val;
            return this;
        }

        /**
         * is_delete is a String whose text the caller chooses. An unset value stays null rather
         * than taking a default.
         */
        public Builder is_delete(String val) {
            params.is_delete = val;
            return this;
        }

        public EditMyAcquaintancesParams build() {
            return params;
        }

        @Override
        public EditMyAcquaintancesParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
