/*
 * Holds a group id for the group member query, set through a Builder that returns its one instance
 * from build or buildWithMerchantId, the latter also filling merchant_id.
 */
package com.renteto.parents.api.params;

/**
 * 获取群成员
 */
public class QueryGroupUserParams extends BaseParams {

    /**
     * 群id
     */
    public String group_id;


    public static class Builder implements BaseBuilder<QueryGroupUserParams> {

        private final QueryGroupUserParams params = new QueryGroupUserParams();

        public Builder groupId(String groupId){
            params.group_id = groupId;
            return this;
        }

        public QueryGroupUserParams build() {
            return params;
        }

        @Override
        public QueryGroupUserParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
