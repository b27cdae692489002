/*
 * Collects the creating user's id, name, avatar and type, plus a group type, group name and
 * user_info string, into a group-creation request. A fluent Builder fills one shared instance and
 * returns it from either build method.
 */
package com.renteto.parents.api.params;

public class CreateGroupParams extends BaseParams {
    public String user_id;
    public String user_name;
    public String user_avatar;
    public String user_type;
    public String type;
    public String group_name;
    /**
     * No Builder setter writes goods_id, so it stays null unless a caller assigns the public field
     * directly.
     */
    public String goods_id;
    public String user_info;

    public static class Builder implements BaseBuilder<CreateGroupParams> {

        private final CreateGroupParams params = new CreateGroupParams();

        public Builder userId(String val) {
            params.user_id = val;
            return this;
        }

        public Builder userName(String val) {
            params.user_name = val;
            return this;
        }

        public Builder userType(String val) {
            params.user_type = val;
            return this;
        }

        public Builder userAvatar(String val) {
            params.user_avatar = val;
            return this;
        }

        public Builder type(String val) {
            params.type = val;
            return this;
        }

        public Builder groupName(String val) {
            params.group_name = val;
            return this;
        }

        /**
         * The user_info string is stored exactly as passed. Any encoding of its contents is up to
         * the caller.
         */
        public Builder userInfo(String userInfo) {
            params.user_info = userInfo;
            return this;
        }


        public CreateGroupParams build() {
            return params;
        }

        @Override
        public CreateGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
