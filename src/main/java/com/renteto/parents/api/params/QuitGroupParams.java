/*
 * Holds the user id, group id and a group record id needed to leave a group, filled through a
 * chained Builder whose two endings return the same instance.
 */
package com.renteto.parents.api.params;

/**
 * 退群
 */
public class QuitGroupParams extends BaseParams {

    /**
     * 用户id
     */
    public String user_id;

    /**
     * 群id
     */
    public String group_id;

    /**
     * 群对应的id
     */
    public String id;

    public static class Builder implements BaseBuilder<QuitGroupParams> {

        private final QuitGroupParams params = new QuitGroupParams();

        public Builder userId(String userId){
            params.user_id = userId;
            return this;
        }
        public Builder groupId(String groupId){
            params.group_id = groupId;
            return this;
        }
        /**
         * Sets id, a field separate from group_id; neither setter touches the other.
         */
        public Builder id(String id){
            params.id = id;
            return this;
        }

        public QuitGroupParams build() {
            return params;
        }

        @Override
        public QuitGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
