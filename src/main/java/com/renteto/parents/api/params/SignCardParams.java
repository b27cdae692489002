/*
 * Collects the details for binding a bank card to a parent account into private string fields
 * through a chained Builder. Each setter assigns one field and returns the builder, and none of
 * them validates or formats its input. build returns the object even when fields the comments mark
 * as required are still null. buildWithMerchantId also fills the inherited merchant id on the same
 * instance.
 */
package com.renteto.parents.api.params;

public class SignCardParams extends BaseParams {
    //    acct_name: string `true` 姓名
    //    acct_no: string `true` 卡号
    //    acct_type: string  `true` 卡类型（1 借记卡 2 贷记卡）
    //    cvv2: string `false` 安全码
    //    idno: string `true` 身份证号
    //    mobile: string `true`  手机号码
    //    sms_code: string `true` 验证码
    //    thp_info: string `true`    第三服务接口
    //    user_id: string `true`   唯一值 家长id
    //    valid_date: string `false`   信用卡有效期


    private String acct_name;
    private String acct_no;
    private String acct_type;
    private String cvv2;
    private String idno;
    private String mobile;
    private String sms_code;
    private String thp_info;
    private String user_id;
    private String valid_date;

    public static class Builder implements BaseBuilder<SignCardParams> {
        private final SignCardParams params;

        public Builder() {
            this.params = new SignCardParams();
        }

        /**
         * This field is marked optional above, so leaving it unset yields a null field.
         */
        public Builder validdate(String valid_date) {
            params.valid_date = valid_date;
            return this;
        }

        public Builder cvv2(String cvv2) {
            params.cvv2 = cvv2;
            return this;
        }

        public Builder smsCode(String sms_code) {
            params.sms_code = sms_code;
            return this;
        }

        public Builder thpInfo(String thp_info) {
            params.thp_info = thp_info;
            return this;
        }

        /**
         * The comment above lists the accepted codes, but any text is stored.
         */
        public Builder acctType(String acct_type) {
            params.acct_type = acct_type;
            return this;
        }

        public Builder idno(String idno) {
            params.idno = idno;
            return this;
        }

        public Builder acctNo(String acct_no) {
            params.acct_no = acct_no;
            return this;
        }

        public Builder mobile(String mobile) {
            params.mobile = mobile;
            return this;
        }

        /**
         * The parent's id is held in user_id.
         */
        public Builder userId(String user_id) {
            params.user_id = user_id;
            return this;
        }

        public Builder acctName(String acct_name) {
            params.acct_name = acct_name;
            return this;
        }


        /**
         * Returns the builder's own instance, so calling a setter afterwards changes the object
         * already returned.
         */
        public SignCardParams build() {
            return params;
        }

        @Override
        public SignCardParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
