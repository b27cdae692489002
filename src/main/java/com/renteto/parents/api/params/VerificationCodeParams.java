/*
 * Request parameters for fetching an SMS verification code. Field initializers give platform_id
 * and ip default values when the object is created. The nested Builder's chained setters can
 * overwrite those defaults or fill the remaining fields before build() returns the single
 * instance.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.utils.ApiInternalUtils;

/**
 * 描述:获取短信验证码请求参数
 */

public class VerificationCodeParams extends BaseParams {

    //目标平台身份标识
    public String platform_id = "YOUR_PLATFORM_ID";
    //终端用户的讯链账号
    public String phone;
    //来源ip，默认自动取值
    public String ip = ApiInternalUtils.getIpAddress();

    public String flag;

    public String creator_id;

    public String expired;

    public static class Builder implements BaseBuilder<VerificationCodeParams> {
        private VerificationCodeParams params;

        public Builder() {
            this.params = new VerificationCodeParams();
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder platformId(String platformId) {
            params.platform_id = platformId;
            return this;
        }

        /**
         * Both this method and buildWithMerchantId() write merchant_id, and whichever runs last
         * decides the value.
         */
        public Builder merchantId(String merchantId) {
            params.merchant_id = merchantId;
            return this;
        }

        public Builder ip(String ip) {
            params.ip = ip;
            return this;
        }

        public Builder creatorId(String creatorId) {
            params.creator_id = creatorId;
            return this;
        }

        public Builder expired(String expired) {
            params.expired = expired;
            return this;
        }

        public Builder flag(String flag) {
            params.flag = flag;
            return this;
        }

        public VerificationCodeParams build() {
            return params;
        }

        @Override
        public VerificationCodeParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
