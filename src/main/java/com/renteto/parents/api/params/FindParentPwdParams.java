/*
 * Carries the phone, type, sms key, app type, password and verify code fields of one request,
 * together with the inherited merchant id. Builder writes each value straight into a single
 * private instance.
 */
package com.renteto.parents.api.params;

public class FindParentPwdParams extends BaseParams{
    private  String	 phone;//    手机号
    private  String	 type;
    private  String	 sms_key;
    private  String	 app_type;

    private String password;
    private String verify_code;



    public static class Builder implements BaseBuilder<FindParentPwdParams> {
        /**
         * This instance is created once per Builder in the initializer below. Every setter and
         * both build methods work on this same object.
         */
        private final FindParentPwdParams params;

        {
            params = new FindParentPwdParams();
        }
        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }
        public Builder type(String type) {
            params.type = type;
            return this;
        }
        public Builder sms_key(String sms_key) {
            params.sms_key = sms_key;
            return this;
        }
        public Builder app_type(String app_type) {
            params.app_type = app_type;
            return this;
        }
        public Builder password(String password) {
            params.password = password;
            return this;
        }
        public Builder verifyCode(String verify_code) {
            params.verify_code = verify_code;
            return this;
        }
        public FindParentPwdParams build() {
            return params;
        }

        @Override
        public FindParentPwdParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
