/*
 * Holds a login flag and a parent id for a statistics call. The builder fills one instance and
 * returns it from either build method; buildWithMerchantId also sets the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class AddStatisticsParams extends BaseParams {
    public String is_login;
    public String parent_id;

    public static class Builder implements BaseBuilder<AddStatisticsParams> {
        private final AddStatisticsParams params = new AddStatisticsParams();

        /**
         * Named after the field itself, unlike the camelCase parentId beside it.
         */
        public Builder is_login(String is_login) {
            params.is_login = is_login;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public AddStatisticsParams build() {
            return params;
        }

        @Override
        public AddStatisticsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }

}
