/*
 * Collects bank-card fields for an add-card request through a Builder whose setters each assign
 * one string field without any check; build and buildWithMerchantId hand back the instance the
 * Builder keeps writing to.
 */
package com.renteto.parents.api.params;

/*
 * 添加银行卡时的参数
 *
 */
public class AddCardParams extends BaseParams {
    private String acct_name;//	string	借记卡公司名称
    private String acct_no;//	Stirng	借记卡卡号
    private String acct_type;//	Stirng	借记卡类型: 00/01;00为借记卡;01为贷记卡
    private String cvv2;//	Stirng	信用卡校验码,借记卡传""即可
    private String idno;//	Stirng	身份证号码
    private String mobile;//	Stirng	预留手机号
    private String user_id;//	Stirng	学生ID
    private String valid_date;//	Stirng	信用卡有效期，借记卡传""即可

    public static class Builder implements BaseBuilder<AddCardParams> {
        private final AddCardParams params;

        public Builder() {
            params = new AddCardParams();
        }

        public Builder acctName(String acct_name) {
            params.acct_name = acct_name;
            return this;
        }

        public Builder acctNo(String acct_no) {
            params.acct_no = acct_no;
            return this;
        }

        public Builder acctType(String acct_type) {
            params.acct_type = acct_type;
            return this;
        }

        public Builder cvv2(String cvv2) {
            params.cvv2 = cvv2;
            return this;
        }

        public Builder idno(String idno) {
            params.idno = idno;
            return this;
        }

        public Builder mobile(String mobile) {
            params.mobile = mobile;
            return this;
        }

        public Builder userId(String user_id) {
            params.user_id = user_id;
            return this;
        }

        /**
         * The setter for valid_date is named validdate, unlike the camel-case names of the other
         * setters.
         */
        public Builder validdate(String valid_date) {
            params.valid_date = valid_date;
            return this;
        }

        /**
         * A second call returns the same object, so reusing one Builder for two cards would
         * overwrite the first card's fields.
         */
        public AddCardParams build() {
            return params;
        }

        /**
         * Sets the merchant_id inherited from BaseParams before returning the params.
         */
        @Override
        public AddCardParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
