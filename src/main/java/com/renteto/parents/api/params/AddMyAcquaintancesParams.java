/*
 * Request body for adding an acquaintance, filled through its Builder; the merchant, project and
 * token fields come from BaseParams when the object is created.
 */
package com.renteto.parents.api.params;

/**
 * Adds toUserId to fromUserId's acquaintances, with the name and avatar to show for them.
 */
public class AddMyAcquaintancesParams extends BaseParams {
    public String fromUserId;
    public String toUserId;
    public String objectName;
    public String toUserName;
    public String toUserAvatar;

    public static class Builder implements BaseBuilder<AddMyAcquaintancesParams> {

        /**
         * There is one instance per Builder, and build and buildWithMerchantId both return it, so
         * a later setData call changes params that were already returned.
         */
        private final AddMyAcquaintancesParams params = new AddMyAcquaintancesParams();

        /**
         * Fields not passed stay null, and build does not check them.
         */
        public Builder setData(String fromUserId, String toUserId, String objectName, String toUserName, String toUserAvatar) {
            params.fromUserId = fromUserId;
            params.toUserId = toUserId;
            params.objectName = objectName;
            params.toUserName = toUserName;
            params.toUserAvatar = toUserAvatar;
            return this;
        }

        public AddMyAcquaintancesParams build() {
            return params;
        }

        @Override
        public AddMyAcquaintancesParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
