/*
 * Holds a user id, name and avatar for a token request. Each setter writes one public field of a
 * single instance, which build or buildWithMerchantId returns.
 */
package com.renteto.parents.api.params;

/**
 * 描述：获取融云token接口
 */
public class GetRongTokenParams extends BaseParams {
    public String user_id;
    public String user_name;
    public String user_avatar;

    public static class Builder implements BaseBuilder<GetRongTokenParams> {

        private final GetRongTokenParams params;
        {
            params = new GetRongTokenParams();
        }

        public Builder userId(String userId){
            params.user_id = userId;
            return this;
        }

        public Builder userName(String userName){
            params.user_name = userName;
            return this;
        }

        public Builder userAvatar(String userAvatar){
            params.user_avatar = userAvatar;
            return this;
        }

        /**
         * Returns the same object the setters wrote to. Fields left unset stay null, and setter
         * calls made later still change it.
         */
        public GetRongTokenParams build(){
            return params;
        }

        @Override
        public GetRongTokenParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }
}
