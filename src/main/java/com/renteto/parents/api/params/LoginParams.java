/*
 * Collects login data: phone, a secret that is either a password or a verification code, a login
 * type and an SMS key. password() and verificationCode() both fill the password field and set
 * type, so call order decides what is sent.
 */
package com.renteto.parents.api.params;

public class LoginParams extends BaseParams{
    private String phone,password,type,sms_key;
    public static class Builder implements BaseBuilder<LoginParams>{
        private final LoginParams params = new LoginParams();

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * Forces type to "1", which overrides an earlier type() call; calling type("2") after this
         * replaces it again.
         */
        public Builder password(String password) {
            params.password = password;
            params.type = "1";
            return this;
        }

        public Builder sms_key(String sms_key){
            params.sms_key=sms_key;
            return this;
        }

        /**
         * Reuses the password field for the code and sets type to "2". If password() is called
         * after this, both the stored value and the type are replaced.
         */
        public Builder verificationCode(String verification_code){
            params.password=verification_code;
            params.type = "2";
            return this;
        }

        public LoginParams build() {
            return params;
        }

        @Override
        public LoginParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
