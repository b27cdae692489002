/*
 * Gathers what a one-to-one order submission needs: parent, goods and subject ids, teaching mode,
 * class hours and amount. Every field, money and class hours included, is a String taken as given,
 * and the Builder does no checking or conversion before returning its single instance.
 */
package com.renteto.parents.api.params;

/**
 * 一对一生成订单信息提交到 service 接口
 */

public class OtoSubmitListParams extends BaseParams{
    /**
     * 家长id
     */
    private String parent_id;
    /**
     * 一对一商品oto_id
     */
    private String oto_id;
    /**
     * 学科id -- 根据所选科目键 对应传值
     */
    private String oto_son_id;
    /**
     * 上课方式  0为老师上门  1为学员上门  2为校区上课
     */
    private String teaching_mode;
    /** *
     * 课时
     */
    private String class_hour;

    /** *
     * 金额
     */
    private String money;

    public static class Builder implements BaseBuilder<OtoSubmitListParams> {

        private final OtoSubmitListParams params = new OtoSubmitListParams();

        public OtoSubmitListParams build() {
            return params;
        }

        public Builder parentId(String str) {
            params.parent_id = str;
            return this;
        }
        public Builder otoId(String str) {
            params.oto_id = str;
            return this;
        }
        public Builder otoSonId(String str) {
            params.oto_son_id = str;
            return this;
        }

        /**
         * Passed through unchecked, so a value outside the documented codes reaches the request
         * unchanged.
         */
        public Builder teachingMode(String str) {
            params.teaching_mode = str;
            return this;
        }

        public Builder classHour(String str) {
            params.class_hour = str;
            return this;
        }
        /**
         * The amount is kept as the caller's text with no numeric parsing or rounding.
         */
        public Builder money(String str) {
            params.money = str;
            return this;
        }

        @Override
        public OtoSubmitListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
