/*
 * Holds one public user id. The Builder fills it through userId and returns the same instance from
 * build, or from buildWithMerchantId after setting merchant_id.
 */
package com.renteto.parents.api.params;

public class GroupListParams extends BaseParams{

    public String user_id;

    public static class Builder implements BaseBuilder<GroupListParams> {
        private final GroupListParams params;

        {
            params = new GroupListParams();
        }
        public Builder userId(String user_id) {
            params.user_id = user_id;
            return this;
        }

        public GroupListParams build() {
            return params;
        }

        @Override
        public GroupListParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }
    }
}
