/*
 * Builds a request carrying a group name and a group id in public fields. Setters assign them in
 * any order, and both finishing methods return the one instance; buildWithMerchantId also sets the
 * inherited merchant id.
 */
package com.renteto.parents.api.params;

/**
 * Describe:创建聊天群
 */
public class SynGroupParams extends BaseParams {
    public String group_name;
    public String group_id;

    public static class Builder implements BaseBuilder<SynGroupParams> {
        private final SynGroupParams params;

        public Builder() {
            this.params = new SynGroupParams();
        }

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }

        public Builder groupName(String groupName) {
            params.group_name = groupName;
            return this;
        }

        public SynGroupParams build() {
            return params;
        }

        @Override
        public SynGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
