/*
 * Describes one chat message: sender id, target user id, target group id, an object name, content,
 * the target user's display name and avatar, and push text and data. These fields are camelCase,
 * while buildWithMerchantId writes the snake_case merchant_id. Nothing has a default, so any field
 * not given stays null.
 */
package com.renteto.parents.api.params;

public class ConversationMessageParams extends BaseParams {
    private String fromUserId;
    private String toUserId;
    private String toGroupId;
    private String objectName;
    private String content;
    private String toUserName;
    private String toUserAvatar;
    private String pushContent;
    private String pushData;

    public static class Builder implements BaseBuilder<ConversationMessageParams> {

        /**
         * One instance per Builder, and each setter overwrites its field, so for repeated calls
         * the last value wins.
         */
        private final ConversationMessageParams params = new ConversationMessageParams();

        public Builder fromUserId(String val) {
            params.fromUserId = val;
            return this;
        }

        public Builder toUserId(String val) {
            params.toUserId = val;
            return this;
        }

        /**
         * Nothing stops toUserId and toGroupId from both being set. The Builder passes on whatever
         * it is given.
         */
        public Builder toGroupId(String val) {
            params.toGroupId = val;
            return this;
        }

        public Builder objectName(String val) {
            params.objectName = val;
            return this;
        }

        public Builder toUserName(String val) {
            params.toUserName = val;
            return this;
        }

        public Builder toUserAvatar(String val) {
            params.toUserAvatar = val;
            return this;
        }

        public Builder content(String val) {
            params.content = val;
            return this;
        }

        public Builder pushContent(String val) {
            params.pushContent = val;
            return this;
        }

        public Builder pushData(String val) {
            params.pushData = val;
            return this;
        }

        public ConversationMessageParams build() {
            return params;
        }

        @Override
        public ConversationMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
