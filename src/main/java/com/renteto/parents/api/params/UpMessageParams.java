/*
 * Request parameters for updating one message's read and delete flags for a user. The nested
 * Builder writes every value into a single instance it creates up front and returns that instance
 * from build() or buildWithMerchantId().
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

public class UpMessageParams extends BaseParams {
    public String user_id;
    //0：已读，1：未读
    public String is_read;
    //0 未删除 1：已删除
    public String is_delete;
    //消息Id
    public String message_id;
    //条件Json Map转换 "today_hasBirth" : "1"
    public Map<String, String> conditions;

    public static class Builder implements BaseBuilder<UpMessageParams> {

        private final UpMessageParams params;

        public Builder() {
            params = new UpMessageParams();
            // Only the builder creates this map, so it is empty rather than null when built this
            // way; an instance made directly with new keeps it null.
            params.conditions = new HashMap<String, String>();
        }

        public Builder isDelete(String isDelete) {
            params.is_delete = isDelete;
            return this;
        }

        public Builder isReader(String isRead) {
            params.is_read = isRead;
            return this;
        }

        /**
         * Despite its name, this sets both ids and returns the builder, so the chain must still
         * end with build() or buildWithMerchantId() to get the params.
         */
        public Builder build(String userId, String messageId) {
            params.user_id = userId;
            params.message_id = messageId;
            return this;
        }

        public UpMessageParams build() {
            return params;
        }

        @Override
        public UpMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
